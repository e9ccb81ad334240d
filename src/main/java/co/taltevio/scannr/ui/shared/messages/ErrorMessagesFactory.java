package co.taltevio.scannr.ui.shared.messages;

import android.content.res.Resources;

/**
 * Each get() constructs a fresh ResourceStringFormatter from the Resources the upstream provider
 * yields at that moment.
 */
public final class ErrorMessagesFactory implements dagger.internal.Factory<ResourceStringFormatter> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public ErrorMessagesFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ErrorMessagesFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new ErrorMessagesFactory(resourcesProvider);
    }

    @Override
    public ResourceStringFormatter get() {
        return new ResourceStringFormatter(resourcesProvider.get());
    }
}
