package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.LicenseCheck;
import co.taltevio.scannr.di.results.RepositorySource;

/**
 * Each get() passes the upstream RepositorySource to provideNetworkManager to get a
 * LicenseCheck, so nothing is reused between calls here.
 */
public final class RepositoryProvider implements dagger.internal.Factory<LicenseCheck> {
    private final ApplicationModule module;

    private final javax.inject.Provider<RepositorySource> repositoryProvider;

    public RepositoryProvider(ApplicationModule module, javax.inject.Provider<RepositorySource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryProvider create(ApplicationModule module, javax.inject.Provider<RepositorySource> repositoryProvider) {
        return new RepositoryProvider(module, repositoryProvider);
    }

    @Override
    public LicenseCheck get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideNetworkManager(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
