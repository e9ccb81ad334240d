package co.taltevio.scannr.di.module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() pulls a fresh upstream value and calls provideRetrofit again; nothing is stored here.
 */
public final class RetrofitProvider implements dagger.internal.Factory<Retrofit> {
    private final ApiModule module;

    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(ApiModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitProvider create(ApiModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitProvider(module, okHttpClientProvider);
    }

    @Override
    public Retrofit get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
