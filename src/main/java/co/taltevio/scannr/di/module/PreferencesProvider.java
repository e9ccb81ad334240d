package co.taltevio.scannr.di.module;

import co.taltevio.scannr.di.processing.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Preferences come straight from providePreferences, with no upstream provider, and the
 * module is called on every get().
 */
public final class PreferencesProvider implements Factory<Preferences> {
    private final ApplicationModule module;

    public PreferencesProvider(ApplicationModule module) {
        this.module = module;
    }

    public static PreferencesProvider create(ApplicationModule module) {
        return new PreferencesProvider(module);
    }

    @Override
    public Preferences get() {
        return Preconditions.checkNotNull(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
