/*
 * Supplies the OkHttpClient binding by resolving a UserAgentInterceptor and passing it to
 * ApiModule.provideOkHttpClient. The factory holds only the module and the interceptor provider,
 * so each get call goes through the module again. A null from the module throws
 * NullPointerException with the message below.
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory<OkHttpClient> {
    private final ApiModule module;

    private final Provider<UserAgentInterceptor> interceptorProvider;

    public HttpClientProvider(ApiModule module, Provider<UserAgentInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static HttpClientProvider create(ApiModule module, Provider<UserAgentInterceptor> interceptorProvider) {
        return new HttpClientProvider(module, interceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
