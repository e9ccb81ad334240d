package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.ScannrApi;

import retrofit2.Retrofit;

/**
 * Each get() calls ApiModule.provideApiService again with a fresh upstream value; nothing is
 * cached here.
 */
public final class ApiServiceProvider implements dagger.internal.Factory<ScannrApi> {
    private final ApiModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceProvider create(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    @Override
    public ScannrApi get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
