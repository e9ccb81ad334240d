package co.taltevio.scannr.di.processing;

/**
 * Stateless, so one instance is shared; get() still returns a new SharedPreferencesStore.
 */
public final class ImageProcessorFactory implements dagger.internal.Factory<SharedPreferencesStore> {
    private static final ImageProcessorFactory instance = new ImageProcessorFactory();

    public static ImageProcessorFactory getInstance() {
        return instance;
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore();
    }
}
