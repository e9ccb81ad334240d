package co.taltevio.scannr.di.scan;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.di.statistics.LicenceInteractor;

/**
 * Builds a new LicenceManagerImpl on every get(); no instance is kept between calls.
 */
public final class LicenceManagerFactory implements dagger.internal.Factory<LicenceManagerImpl> {
    private final javax.inject.Provider<LicenceInteractor> licenceInteractorProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public LicenceManagerFactory(javax.inject.Provider<LicenceInteractor> licenceInteractorProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        this.licenceInteractorProvider = licenceInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LicenceManagerFactory create(javax.inject.Provider<LicenceInteractor> licenceInteractorProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        return new LicenceManagerFactory(licenceInteractorProvider, preferencesProvider);
    }

    @Override
    public LicenceManagerImpl get() {
        return new LicenceManagerImpl(licenceInteractorProvider.get(), preferencesProvider.get());
    }
}
