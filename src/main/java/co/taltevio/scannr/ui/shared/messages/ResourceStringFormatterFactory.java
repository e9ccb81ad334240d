/*
 * Builds a new ResourceStringFormatter from a freshly resolved Resources on every get call. There
 * is no caching and no null check, unlike the module-backed factories, which wrap their results in
 * Preconditions.checkNotNull.
 */
package co.taltevio.scannr.ui.shared.messages;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceStringFormatterFactory implements Factory<ResourceStringFormatter> {
    private final Provider<Resources> resourcesProvider;

    public ResourceStringFormatterFactory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceStringFormatterFactory create(Provider<Resources> resourcesProvider) {
        return new ResourceStringFormatterFactory(resourcesProvider);
    }

    @Override
    public ResourceStringFormatter get() {
        // The formatter is constructed directly rather than through a module method, so a new
        // instance comes back on each call.
        return new ResourceStringFormatter(resourcesProvider.get());
    }
}
