package co.taltevio.scannr.di.results;

import co.taltevio.scannr.di.processing.Preferences;

/**
 * Builds a new UserAgentInterceptor on every get(), asking for the Preferences only then, never at
 * construction.
 */
public final class ScanResultRepositoryFactory implements dagger.internal.Factory<UserAgentInterceptor> {
    private final javax.inject.Provider<Preferences> apiClientProvider;

    public ScanResultRepositoryFactory(javax.inject.Provider<Preferences> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ScanResultRepositoryFactory create(javax.inject.Provider<Preferences> apiClientProvider) {
        return new ScanResultRepositoryFactory(apiClientProvider);
    }

    @Override
    public UserAgentInterceptor get() {
        return new UserAgentInterceptor(apiClientProvider.get());
    }
}
