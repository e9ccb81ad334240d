package co.taltevio.scannr.di.results;

import co.taltevio.scannr.di.processing.Preferences;

/**
 * Builds a new UserAgentInterceptor on every get(), asking for the Preferences only then, never at
 * construction.
 */
public final class UserAgentInterceptorFactory implements dagger.internal.Factory<UserAgentInterceptor> {
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public UserAgentInterceptorFactory(javax.inject.Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static UserAgentInterceptorFactory create(javax.inject.Provider<Preferences> preferencesProvider) {
        return new UserAgentInterceptorFactory(preferencesProvider);
    }

    @Override
    public UserAgentInterceptor get() {
        return new UserAgentInterceptor(preferencesProvider.get());
    }
}
