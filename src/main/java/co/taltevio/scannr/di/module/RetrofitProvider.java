/*
 * Supplies the Retrofit binding by resolving an OkHttpClient and passing it to
 * ApiModule.provideRetrofit. No result is stored here, so each get call resolves an OkHttpClient
 * and calls the module again.
 */
package co.taltevio.scannr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitProvider create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitProvider(module, okHttpClientProvider);
    }

    @Override
    public Retrofit get() {
        // If the module returns null, this throws NullPointerException instead of injecting it.
        return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
