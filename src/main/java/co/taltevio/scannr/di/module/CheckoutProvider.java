/*
 * Supplies the Checkout binding by resolving a Billing through its provider and passing it to
 * ApplicationModule.provideCheckout. The Checkout therefore depends on whatever Billing that
 * provider hands out. No instance is kept here, so each get call runs the chain again.
 */
package co.taltevio.scannr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

public final class CheckoutProvider implements Factory<Checkout> {
    private final ApplicationModule module;

    private final Provider<Billing> billingProvider;

    public CheckoutProvider(ApplicationModule module, Provider<Billing> billingProvider) {
        this.module = module;
        this.billingProvider = billingProvider;
    }

    public static CheckoutProvider create(ApplicationModule module, Provider<Billing> billingProvider) {
        return new CheckoutProvider(module, billingProvider);
    }

    @Override
    public Checkout get() {
        // Null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCheckout(billingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
