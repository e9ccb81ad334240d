package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.processing.Preferences;

/**
 * Preferences come straight from provideLicenceRepository, with no upstream provider, and the
 * module is called on every get().
 */
public final class AppConfigProvider implements h.a.c<Preferences> {
    private final ApplicationModule module;

    public AppConfigProvider(ApplicationModule module) {
        this.module = module;
    }

    public static AppConfigProvider create(ApplicationModule module) {
        return new AppConfigProvider(module);
    }

    @Override
    public Preferences get() {
        return h.a.f_2.c(module.provideLicenceRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
