package co.taltevio.scannr.di.scan;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.di.statistics.LicenceInteractor;

/**
 * Builds a new LicenceManagerImpl on every get(); no instance is kept between calls.
 */
public final class ScanViewModelFactory implements dagger.internal.Factory<LicenceManagerImpl> {
    private final javax.inject.Provider<LicenceInteractor> scanStorageProvider;
    private final javax.inject.Provider<Preferences> apiClientProvider;

    public ScanViewModelFactory(javax.inject.Provider<LicenceInteractor> scanStorageProvider, javax.inject.Provider<Preferences> apiClientProvider) {
        this.scanStorageProvider = scanStorageProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static ScanViewModelFactory create(javax.inject.Provider<LicenceInteractor> scanStorageProvider, javax.inject.Provider<Preferences> apiClientProvider) {
        return new ScanViewModelFactory(scanStorageProvider, apiClientProvider);
    }

    @Override
    public LicenceManagerImpl get() {
        return new LicenceManagerImpl(scanStorageProvider.get(), apiClientProvider.get());
    }
}
