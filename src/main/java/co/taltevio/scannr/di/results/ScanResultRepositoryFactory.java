package co.taltevio.scannr.di.results;

import co.taltevio.scannr.di.processing.Preferences;

/**
 * Builds a new UserAgentInterceptor on every get(), asking for the Preferences only then, never at
 * construction.
 */
public final class ScanResultRepositoryFactory implements h.a.c<UserAgentInterceptor> {
    private final j.a.a<Preferences> apiClientProvider;

    public ScanResultRepositoryFactory(j.a.a<Preferences> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ScanResultRepositoryFactory create(j.a.a<Preferences> apiClientProvider) {
        return new ScanResultRepositoryFactory(apiClientProvider);
    }

    @Override
    public UserAgentInterceptor get() {
        return new UserAgentInterceptor(apiClientProvider.get());
    }
}
