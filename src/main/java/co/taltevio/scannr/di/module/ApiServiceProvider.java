package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.ScannrApi;

import retrofit2.t;

/**
 * Each get() calls ApiModule.provideApiService again with a fresh upstream value; nothing is
 * cached here.
 */
public final class ApiServiceProvider implements h.a.c<ScannrApi> {
    private final ApiModule module;

    private final j.a.a<t> providerProvider;

    public ApiServiceProvider(ApiModule module, j.a.a<t> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static ApiServiceProvider create(ApiModule module, j.a.a<t> providerProvider) {
        return new ApiServiceProvider(module, providerProvider);
    }

    @Override
    public ScannrApi get() {
        return h.a.f_2.c(module.provideApiService(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
