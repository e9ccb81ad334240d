package co.taltevio.scannr.di.module;

import android.content.Context;

import org.solovyev.android.checkout.Billing;

/**
 * Each get() calls ApplicationModule.provideBilling with the Context the upstream provider yields
 * at that moment.
 */
public final class CheckoutProvider implements dagger.internal.Factory<Billing> {
    private final ApplicationModule module;

    private final javax.inject.Provider<Context> providerProvider;

    public CheckoutProvider(ApplicationModule module, javax.inject.Provider<Context> providerProvider) {
        // Both arguments are stored unchecked, so a null shows up only when get() runs.
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CheckoutProvider create(ApplicationModule module, javax.inject.Provider<Context> providerProvider) {
        return new CheckoutProvider(module, providerProvider);
    }

    @Override
    public Billing get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideBilling(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
