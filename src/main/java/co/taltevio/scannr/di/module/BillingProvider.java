/*
 * Supplies the Billing binding by asking the Context provider for a Context and passing it to
 * ApplicationModule.provideBilling. Each get call repeats both steps, because this factory keeps
 * no result of its own.
 */
package co.taltevio.scannr.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class BillingProvider implements Factory<Billing> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public BillingProvider(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static BillingProvider create(ApplicationModule module, Provider<Context> contextProvider) {
        return new BillingProvider(module, contextProvider);
    }

    @Override
    public Billing get() {
        // A null result from the module fails here with NullPointerException rather than reaching
        // the injection site.
        return Preconditions.checkNotNull(module.provideBilling(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
