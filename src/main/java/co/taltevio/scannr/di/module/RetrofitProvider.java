package co.taltevio.scannr.di.module;

import l.c0;

import retrofit2.t;

/**
 * Each get() pulls a fresh upstream value and calls provideRetrofit again; nothing is stored here.
 */
public final class RetrofitProvider implements h.a.c<t> {
    private final ApiModule module;

    private final j.a.a<c0> providerProvider;

    public RetrofitProvider(ApiModule module, j.a.a<c0> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static RetrofitProvider create(ApiModule module, j.a.a<c0> providerProvider) {
        return new RetrofitProvider(module, providerProvider);
    }

    @Override
    public t get() {
        return h.a.f_2.c(module.provideRetrofit(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
