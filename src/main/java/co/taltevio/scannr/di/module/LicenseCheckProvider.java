/*
 * Dagger factory for the LicenseCheck binding: it keeps the module and a RepositorySource provider
 * from construction and calls them only in get(), upstream first.
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.LicenseCheck;
import co.taltevio.scannr.di.results.RepositorySource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() passes the upstream RepositorySource to provideLicenseCheck to get a
 * LicenseCheck, so nothing is reused between calls here.
 */
public final class LicenseCheckProvider implements Factory<LicenseCheck> {
    private final ApplicationModule module;

    private final Provider<RepositorySource> repositoryProvider;

    public LicenseCheckProvider(ApplicationModule module, Provider<RepositorySource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static LicenseCheckProvider create(ApplicationModule module, Provider<RepositorySource> repositoryProvider) {
        return new LicenseCheckProvider(module, repositoryProvider);
    }

    @Override
    public LicenseCheck get() {
        // The module receives the concrete RepositorySource and returns the interface type;
        // checkNotNull makes a null result fail here with a NullPointerException rather than reach
        // a caller.
        return Preconditions.checkNotNull(module.provideLicenseCheck(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
