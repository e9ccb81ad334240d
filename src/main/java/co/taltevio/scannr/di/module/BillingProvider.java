package co.taltevio.scannr.di.module;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * Each get() passes the upstream value to ApplicationModule.provideCheckout and returns its
 * result; nothing is stored here.
 */
public final class BillingProvider implements dagger.internal.Factory<Checkout> {
    private final ApplicationModule module;

    private final javax.inject.Provider<Billing> providerProvider;

    public BillingProvider(ApplicationModule module, javax.inject.Provider<Billing> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static BillingProvider create(ApplicationModule module, javax.inject.Provider<Billing> providerProvider) {
        return new BillingProvider(module, providerProvider);
    }

    @Override
    public Checkout get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideCheckout(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
