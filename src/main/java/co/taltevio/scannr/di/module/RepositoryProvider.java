package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.LicenseResponse;
import co.taltevio.scannr.di.results.RepositorySource;

/**
 * Each get() passes the upstream RepositorySource to provideNetworkManager to get a
 * LicenseResponse, so nothing is reused between calls here.
 */
public final class RepositoryProvider implements h.a.c<LicenseResponse> {
    private final ApplicationModule module;

    private final j.a.a<RepositorySource> repositoryProvider;

    public RepositoryProvider(ApplicationModule module, j.a.a<RepositorySource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryProvider create(ApplicationModule module, j.a.a<RepositorySource> repositoryProvider) {
        return new RepositoryProvider(module, repositoryProvider);
    }

    @Override
    public LicenseResponse get() {
        return h.a.f_2.c(module.provideNetworkManager(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
