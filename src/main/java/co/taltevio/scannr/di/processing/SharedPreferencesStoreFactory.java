package co.taltevio.scannr.di.processing;

/**
 * Stateless, so one instance is shared; get() still returns a new SharedPreferencesStore.
 */
public final class SharedPreferencesStoreFactory implements dagger.internal.Factory<SharedPreferencesStore> {
    private static final SharedPreferencesStoreFactory instance = new SharedPreferencesStoreFactory();

    public static SharedPreferencesStoreFactory getInstance() {
        return instance;
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore();
    }
}
