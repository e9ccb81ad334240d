/*
 * Dagger factory that builds a new AppsFlyerTracker on every get call, taking a Context from the
 * held provider at that moment rather than when the factory is constructed.
 */
package co.taltevio.scannr.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerTrackerFactory implements Factory<AppsFlyerTracker> {
    private final Provider<Context> contextProvider;

    public AppsFlyerTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppsFlyerTrackerFactory create(Provider<Context> contextProvider) {
        return new AppsFlyerTrackerFactory(contextProvider);
    }

    @Override
    public AppsFlyerTracker get() {
        return new AppsFlyerTracker(contextProvider.get());
    }
}
