package co.taltevio.scannr.di.statistics;

import co.taltevio.scannr.di.results.ScannrApi;

/**
 * Builds a new LicenceInteractorImpl from a ScannrApi on every get(); nothing is cached here.
 */
public final class StatisticsViewModelFactory implements h.a.c<LicenceInteractorImpl> {
    private final j.a.a<ScannrApi> preferencesProvider;

    public StatisticsViewModelFactory(j.a.a<ScannrApi> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static StatisticsViewModelFactory create(j.a.a<ScannrApi> preferencesProvider) {
        return new StatisticsViewModelFactory(preferencesProvider);
    }

    @Override
    public LicenceInteractorImpl get() {
        return new LicenceInteractorImpl(preferencesProvider.get());
    }
}
