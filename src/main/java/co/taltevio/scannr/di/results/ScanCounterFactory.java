package co.taltevio.scannr.di.results;

/**
 * Stateless, so one instance is shared; get() still returns a new RepositorySource.
 */
public final class ScanCounterFactory implements dagger.internal.Factory<RepositorySource> {
    private static final ScanCounterFactory instance = new ScanCounterFactory();

    public static ScanCounterFactory getInstance() {
        return instance;
    }

    @Override
    public RepositorySource get() {
        return new RepositorySource();
    }
}
