/*
 * Dagger factory for the concrete LicenceManagerImpl, the type LicenceManagerProvider takes from
 * upstream; both dependency providers are stored at construction and first called in get().
 */
package co.taltevio.scannr.di.scan;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.di.statistics.LicenceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LicenceManagerImpl on every get(); no instance is kept between calls.
 */
public final class LicenceManagerFactory implements Factory<LicenceManagerImpl> {
    private final Provider<LicenceInteractor> licenceInteractorProvider;
    private final Provider<Preferences> preferencesProvider;

    public LicenceManagerFactory(Provider<LicenceInteractor> licenceInteractorProvider, Provider<Preferences> preferencesProvider) {
        this.licenceInteractorProvider = licenceInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LicenceManagerFactory create(Provider<LicenceInteractor> licenceInteractorProvider, Provider<Preferences> preferencesProvider) {
        return new LicenceManagerFactory(licenceInteractorProvider, preferencesProvider);
    }

    @Override
    public LicenceManagerImpl get() {
        // Dependencies are fetched in constructor-argument order, interactor then preferences, and
        // each upstream get() can itself build a fresh object, as LicenceInteractorFactory does.
        return new LicenceManagerImpl(licenceInteractorProvider.get(), preferencesProvider.get());
    }
}
