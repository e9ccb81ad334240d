package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.UserAgentInterceptor;

import okhttp3.OkHttpClient;

/**
 * Each get() calls provideOkHttpClient again with the current interceptor; nothing is cached in
 * this class.
 */
public final class HttpClientProvider implements dagger.internal.Factory<OkHttpClient> {
    private final ApiModule module;

    private final javax.inject.Provider<UserAgentInterceptor> interceptorProvider;

    public HttpClientProvider(ApiModule module, javax.inject.Provider<UserAgentInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static HttpClientProvider create(ApiModule module, javax.inject.Provider<UserAgentInterceptor> interceptorProvider) {
        return new HttpClientProvider(module, interceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is fetched before the module method runs, once per call.
        return dagger.internal.Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
