package co.taltevio.scannr.di.module;

import android.content.Context;
import android.content.res.Resources;

/**
 * The Context is resolved first and then handed to provideResources. Both steps repeat on every
 * get(), so nothing is held here.
 */
public final class ResourcesProvider implements dagger.internal.Factory<Resources> {
    private final ApplicationModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public ResourcesProvider(ApplicationModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourcesProvider create(ApplicationModule module, javax.inject.Provider<Context> contextProvider) {
        return new ResourcesProvider(module, contextProvider);
    }

    @Override
    public Resources get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
