package co.taltevio.scannr.di.statistics;

import co.taltevio.scannr.di.results.ScannrApi;

/**
 * Builds a new LicenceInteractorImpl from a ScannrApi on every get(); nothing is cached here.
 */
public final class LicenceInteractorFactory implements dagger.internal.Factory<LicenceInteractorImpl> {
    private final javax.inject.Provider<ScannrApi> apiProvider;

    public LicenceInteractorFactory(javax.inject.Provider<ScannrApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LicenceInteractorFactory create(javax.inject.Provider<ScannrApi> apiProvider) {
        return new LicenceInteractorFactory(apiProvider);
    }

    @Override
    public LicenceInteractorImpl get() {
        return new LicenceInteractorImpl(apiProvider.get());
    }
}
