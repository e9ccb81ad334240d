/*
 * Dagger factory for the LicenceManager binding: the constructor and create just keep the module
 * and an upstream provider of the concrete LicenceManagerImpl, and all work happens in get().
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.scan.LicenceManager;
import co.taltevio.scannr.di.scan.LicenceManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() hands a LicenceManagerImpl to provideLicenceManager and returns the result typed as
 * LicenceManager; this class does no caching.
 */
public final class LicenceManagerProvider implements Factory<LicenceManager> {
    private final ApplicationModule module;

    private final Provider<LicenceManagerImpl> licenceManagerProvider;

    public LicenceManagerProvider(ApplicationModule module, Provider<LicenceManagerImpl> licenceManagerProvider) {
        this.module = module;
        this.licenceManagerProvider = licenceManagerProvider;
    }

    public static LicenceManagerProvider create(ApplicationModule module, Provider<LicenceManagerImpl> licenceManagerProvider) {
        return new LicenceManagerProvider(module, licenceManagerProvider);
    }

    @Override
    public LicenceManager get() {
        // The upstream implementation is fetched first, then the module picks what to return; a
        // null from provideLicenceManager becomes a NullPointerException with the quoted message
        // instead of a null LicenceManager.
        return Preconditions.checkNotNull(module.provideLicenceManager(licenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
