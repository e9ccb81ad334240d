/*
 * Supplies the ScannrApi binding to Dagger by taking a Retrofit from its provider and handing it
 * to ApiModule.provideApiService. Nothing is cached here, so each get call asks both the Retrofit
 * provider and the module again.
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.results.ScannrApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ScannrApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    @Override
    public ScannrApi get() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of injecting null.
        return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
