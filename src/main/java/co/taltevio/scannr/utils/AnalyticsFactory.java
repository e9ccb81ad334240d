/*
 * Dagger factory that produces the concrete FirebaseAnalyticsImpl, the type AnalyticsProvider asks
 * its upstream for before exposing it as Analytics.
 */
package co.taltevio.scannr.utils;

import co.taltevio.scannr.di.processing.SharedPreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalyticsImpl> {
    /**
     * Stored but not called until get(), so creating this factory makes no store.
     */
    private final Provider<SharedPreferencesStore> preferencesProvider;

    public AnalyticsFactory(Provider<SharedPreferencesStore> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static AnalyticsFactory create(Provider<SharedPreferencesStore> preferencesProvider) {
        return new AnalyticsFactory(preferencesProvider);
    }

    /**
     * Every call builds a new FirebaseAnalyticsImpl over the store the provider returns.
     */
    @Override
    public FirebaseAnalyticsImpl get() {
        return new FirebaseAnalyticsImpl(preferencesProvider.get());
    }
}
