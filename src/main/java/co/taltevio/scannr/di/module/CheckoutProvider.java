package co.taltevio.scannr.di.module;

import android.content.Context;

import org.solovyev.android.checkout.f_2;

/**
 * Each get() calls ApplicationModule.provideBilling with the Context the upstream provider yields
 * at that moment.
 */
public final class CheckoutProvider implements h.a.c<f_2> {
    private final ApplicationModule module;

    private final j.a.a<Context> providerProvider;

    public CheckoutProvider(ApplicationModule module, j.a.a<Context> providerProvider) {
        // Both arguments are stored unchecked, so a null shows up only when get() runs.
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CheckoutProvider create(ApplicationModule module, j.a.a<Context> providerProvider) {
        return new CheckoutProvider(module, providerProvider);
    }

    @Override
    public f_2 get() {
        return h.a.f_2.c(module.provideBilling(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
