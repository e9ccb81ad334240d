package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.processing.Preferences;

/**
 * Preferences come straight from provideLicenceRepository, with no upstream provider, and the
 * module is called on every get().
 */
public final class AppConfigProvider implements dagger.internal.Factory<Preferences> {
    private final ApplicationModule module;

    public AppConfigProvider(ApplicationModule module) {
        this.module = module;
    }

    public static AppConfigProvider create(ApplicationModule module) {
        return new AppConfigProvider(module);
    }

    @Override
    public Preferences get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideLicenceRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
