package co.taltevio.scannr.di.results;

/**
 * Stateless, so one instance is shared; get() still returns a new RepositorySource.
 */
public final class RepositorySourceFactory implements dagger.internal.Factory<RepositorySource> {
    private static final RepositorySourceFactory instance = new RepositorySourceFactory();

    public static RepositorySourceFactory getInstance() {
        return instance;
    }

    @Override
    public RepositorySource get() {
        return new RepositorySource();
    }
}
