package co.taltevio.scannr.di.statistics;

import co.taltevio.scannr.di.results.ScannrApi;

/**
 * Builds a new LicenceInteractorImpl from a ScannrApi on every get(); nothing is cached here.
 */
public final class StatisticsViewModelFactory implements dagger.internal.Factory<LicenceInteractorImpl> {
    private final javax.inject.Provider<ScannrApi> preferencesProvider;

    public StatisticsViewModelFactory(javax.inject.Provider<ScannrApi> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static StatisticsViewModelFactory create(javax.inject.Provider<ScannrApi> preferencesProvider) {
        return new StatisticsViewModelFactory(preferencesProvider);
    }

    @Override
    public LicenceInteractorImpl get() {
        return new LicenceInteractorImpl(preferencesProvider.get());
    }
}
