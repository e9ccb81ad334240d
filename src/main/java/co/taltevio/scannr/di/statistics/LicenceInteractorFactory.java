/*
 * Dagger factory for LicenceInteractorImpl; the ScannrApi provider is stored once and read only in
 * get().
 */
package co.taltevio.scannr.di.statistics;

import co.taltevio.scannr.di.results.ScannrApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LicenceInteractorImpl from a ScannrApi on every get(); nothing is cached here.
 */
public final class LicenceInteractorFactory implements Factory<LicenceInteractorImpl> {
    private final Provider<ScannrApi> apiProvider;

    public LicenceInteractorFactory(Provider<ScannrApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LicenceInteractorFactory create(Provider<ScannrApi> apiProvider) {
        return new LicenceInteractorFactory(apiProvider);
    }

    @Override
    public LicenceInteractorImpl get() {
        // Whether successive interactors share one ScannrApi depends on that provider, since this
        // call asks it every time.
        return new LicenceInteractorImpl(apiProvider.get());
    }
}
