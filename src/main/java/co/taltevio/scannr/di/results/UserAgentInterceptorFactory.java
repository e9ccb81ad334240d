/*
 * Builds a new UserAgentInterceptor on every get(), asking the held Preferences provider for a
 * value each time, so this factory keeps no instance of its own.
 */
package co.taltevio.scannr.di.results;

import co.taltevio.scannr.di.processing.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
    private final Provider<Preferences> preferencesProvider;

    public UserAgentInterceptorFactory(Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static UserAgentInterceptorFactory create(Provider<Preferences> preferencesProvider) {
        return new UserAgentInterceptorFactory(preferencesProvider);
    }

    @Override
    public UserAgentInterceptor get() {
        // Preferences are fetched here and not in the constructor, so the provider is called only
        // when an interceptor is requested.
        return new UserAgentInterceptor(preferencesProvider.get());
    }
}
