package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.UserAgentInterceptor;

import okhttp3.OkHttpClient;

/**
 * Each get() calls provideOkHttpClient again with the current interceptor; nothing is cached in
 * this class.
 */
public final class HttpClientProvider implements dagger.internal.Factory<OkHttpClient> {
    private final ApiModule module;

    private final javax.inject.Provider<UserAgentInterceptor> providerProvider;

    public HttpClientProvider(ApiModule module, javax.inject.Provider<UserAgentInterceptor> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static HttpClientProvider create(ApiModule module, javax.inject.Provider<UserAgentInterceptor> providerProvider) {
        return new HttpClientProvider(module, providerProvider);
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is fetched before the module method runs, once per call.
        return dagger.internal.Preconditions.checkNotNull(module.provideOkHttpClient(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
