package co.taltevio.scannr.di.module;

import android.content.Context;
import android.content.res.Resources;

/**
 * The Context is resolved first and then handed to provideResources. Both steps repeat on every
 * get(), so nothing is held here.
 */
public final class ResourcesProvider implements h.a.c<Resources> {
    private final ApplicationModule module;

    private final j.a.a<Context> contextProvider;

    public ResourcesProvider(ApplicationModule module, j.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ResourcesProvider create(ApplicationModule module, j.a.a<Context> contextProvider) {
        return new ResourcesProvider(module, contextProvider);
    }

    @Override
    public Resources get() {
        return h.a.f_2.c(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
