/*
 * Construction and create only store the module and the upstream provider; neither is called until
 * get(), so building the graph makes no analytics object.
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.utils.Analytics;
import co.taltevio.scannr.utils.FirebaseAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() passes a FirebaseAnalyticsImpl from the upstream provider through provideAnalytics,
 * so callers see only the Analytics type.
 */
public final class AnalyticsProvider implements Factory<Analytics> {
    private final ApplicationModule module;

    /**
     * Typed to the concrete class; the module decides how it is exposed.
     */
    private final Provider<FirebaseAnalyticsImpl> implProvider;

    public AnalyticsProvider(ApplicationModule module, Provider<FirebaseAnalyticsImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AnalyticsProvider create(ApplicationModule module, Provider<FirebaseAnalyticsImpl> implProvider) {
        return new AnalyticsProvider(module, implProvider);
    }

    @Override
    public Analytics get() {
        // checkNotNull turns a null from provideAnalytics into a NullPointerException with this
        // message, so callers never receive a null Analytics.
        return Preconditions.checkNotNull(module.provideAnalytics(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
