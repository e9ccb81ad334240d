package co.taltevio.scannr.analytics;

import android.content.Context;

public final class AppsFlyerTrackerFactory implements dagger.internal.Factory<AppsFlyerTracker> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppsFlyerTrackerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppsFlyerTrackerFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppsFlyerTrackerFactory(contextProvider);
    }

    /**
     * Every call builds a new AppsFlyerTracker from whatever context the provider returns at that
     * moment.
     */
    @Override
    public AppsFlyerTracker get() {
        return new AppsFlyerTracker(contextProvider.get());
    }
}
