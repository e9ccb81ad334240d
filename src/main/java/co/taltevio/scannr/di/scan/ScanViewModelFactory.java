package co.taltevio.scannr.di.scan;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.di.statistics.LicenceInteractor;

/**
 * Builds a new LicenceManagerImpl on every get(); no instance is kept between calls.
 */
public final class ScanViewModelFactory implements h.a.c<LicenceManagerImpl> {
    private final j.a.a<LicenceInteractor> scanStorageProvider;
    private final j.a.a<Preferences> apiClientProvider;

    public ScanViewModelFactory(j.a.a<LicenceInteractor> scanStorageProvider, j.a.a<Preferences> apiClientProvider) {
        this.scanStorageProvider = scanStorageProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static ScanViewModelFactory create(j.a.a<LicenceInteractor> scanStorageProvider, j.a.a<Preferences> apiClientProvider) {
        return new ScanViewModelFactory(scanStorageProvider, apiClientProvider);
    }

    @Override
    public LicenceManagerImpl get() {
        return new LicenceManagerImpl(scanStorageProvider.get(), apiClientProvider.get());
    }
}
