package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.scan.LicenceManager;
import co.taltevio.scannr.di.scan.LicenceManagerImpl;

/**
 * Each get() hands a LicenceManagerImpl to provideChecker and returns the result typed as
 * LicenceManager; this class does no caching.
 */
public final class ScanHelperProvider implements h.a.c<LicenceManager> {
    private final ApplicationModule module;

    private final j.a.a<LicenceManagerImpl> licenceManagerProvider;

    public ScanHelperProvider(ApplicationModule module, j.a.a<LicenceManagerImpl> licenceManagerProvider) {
        this.module = module;
        this.licenceManagerProvider = licenceManagerProvider;
    }

    public static ScanHelperProvider create(ApplicationModule module, j.a.a<LicenceManagerImpl> licenceManagerProvider) {
        return new ScanHelperProvider(module, licenceManagerProvider);
    }

    @Override
    public LicenceManager get() {
        return h.a.f_2.c(module.provideChecker(licenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
