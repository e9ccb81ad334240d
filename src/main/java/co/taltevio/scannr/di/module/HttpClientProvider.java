package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.UserAgentInterceptor;

import l.c0;

/**
 * Each get() calls provideOkHttpClient again with the current interceptor; nothing is cached in
 * this class.
 */
public final class HttpClientProvider implements h.a.c<c0> {
    private final ApiModule module;

    private final j.a.a<UserAgentInterceptor> providerProvider;

    public HttpClientProvider(ApiModule module, j.a.a<UserAgentInterceptor> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static HttpClientProvider create(ApiModule module, j.a.a<UserAgentInterceptor> providerProvider) {
        return new HttpClientProvider(module, providerProvider);
    }

    @Override
    public c0 get() {
        // The interceptor is fetched before the module method runs, once per call.
        return h.a.f_2.c(module.provideOkHttpClient(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
