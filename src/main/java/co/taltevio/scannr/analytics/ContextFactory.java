package co.taltevio.scannr.analytics;

import android.content.Context;

public final class ContextFactory implements h.a.c<AppsFlyerTracker> {
    private final j.a.a<Context> contextProvider;

    public ContextFactory(j.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(j.a.a<Context> contextProvider) {
        return new ContextFactory(contextProvider);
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
