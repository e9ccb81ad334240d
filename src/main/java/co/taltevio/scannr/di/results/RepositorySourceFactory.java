/*
 * Supplies RepositorySource objects for injection through one stateless factory object shared by
 * all callers.
 */
package co.taltevio.scannr.di.results;

import dagger.internal.Factory;

public final class RepositorySourceFactory implements Factory<RepositorySource> {
    private static final RepositorySourceFactory instance = new RepositorySourceFactory();

    public static RepositorySourceFactory getInstance() {
        return instance;
    }

    @Override
    public RepositorySource get() {
        return new RepositorySource();
    }
}
