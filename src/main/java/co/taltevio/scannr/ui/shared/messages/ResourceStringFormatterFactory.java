package co.taltevio.scannr.ui.shared.messages;

import android.content.res.Resources;

/**
 * Each get() constructs a fresh ResourceStringFormatter from the Resources the upstream provider
 * yields at that moment.
 */
public final class ResourceStringFormatterFactory implements dagger.internal.Factory<ResourceStringFormatter> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public ResourceStringFormatterFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceStringFormatterFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new ResourceStringFormatterFactory(resourcesProvider);
    }

    @Override
    public ResourceStringFormatter get() {
        return new ResourceStringFormatter(resourcesProvider.get());
    }
}
