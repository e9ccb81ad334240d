package co.taltevio.scannr.di.module;

import android.content.Context;

/**
 * There is no upstream dependency. Each get() asks ApplicationModule.provideContext again and
 * keeps no result.
 */
public final class ContextProvider implements dagger.internal.Factory<Context> {
    private final ApplicationModule module;

    public ContextProvider(ApplicationModule module) {
        this.module = module;
    }

    public static ContextProvider create(ApplicationModule module) {
        return new ContextProvider(module);
    }

    @Override
    public Context get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
