/*
 * Supplies the Resources binding by asking the Context provider for a Context and passing it to
 * ApplicationModule.provideResources. No result is stored, so each get call resolves a Context and
 * calls the module again.
 */
package co.taltevio.scannr.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ResourcesProvider(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourcesProvider create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ResourcesProvider(module, contextProvider);
    }

    @Override
    public Resources get() {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
