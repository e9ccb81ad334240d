/*
 * Supplies the Context binding by calling ApplicationModule.provideContext on each get, with no
 * other dependency. A null result is rejected with NullPointerException.
 */
package co.taltevio.scannr.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final ApplicationModule module;

    public ContextProvider(ApplicationModule module) {
        this.module = module;
    }

    public static ContextProvider create(ApplicationModule module) {
        return new ContextProvider(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
