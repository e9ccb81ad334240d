package co.taltevio.scannr.di.module;

import org.solovyev.android.checkout.f_2;
import org.solovyev.android.checkout.l_2;

/**
 * Each get() passes the upstream value to ApplicationModule.provideCheckout and returns its
 * result; nothing is stored here.
 */
public final class BillingProvider implements h.a.c<l_2> {
    private final ApplicationModule module;

    private final j.a.a<f_2> providerProvider;

    public BillingProvider(ApplicationModule module, j.a.a<f_2> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static BillingProvider create(ApplicationModule module, j.a.a<f_2> providerProvider) {
        return new BillingProvider(module, providerProvider);
    }

    @Override
    public l_2 get() {
        return h.a.f_2.c(module.provideCheckout(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
