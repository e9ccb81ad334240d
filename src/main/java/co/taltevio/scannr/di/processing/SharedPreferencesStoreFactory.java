/*
 * Supplies SharedPreferencesStore objects for injection through one stateless factory object that
 * all callers share.
 */
package co.taltevio.scannr.di.processing;

import dagger.internal.Factory;

public final class SharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
    private static final SharedPreferencesStoreFactory instance = new SharedPreferencesStoreFactory();

    public static SharedPreferencesStoreFactory getInstance() {
        return instance;
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore();
    }
}
