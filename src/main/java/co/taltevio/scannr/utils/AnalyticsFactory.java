package co.taltevio.scannr.utils;

import co.taltevio.scannr.di.processing.SharedPreferencesStore;

public final class AnalyticsFactory implements dagger.internal.Factory<FirebaseAnalyticsImpl> {
    private final javax.inject.Provider<SharedPreferencesStore> preferencesProvider;

    public AnalyticsFactory(javax.inject.Provider<SharedPreferencesStore> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static AnalyticsFactory create(javax.inject.Provider<SharedPreferencesStore> preferencesProvider) {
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
