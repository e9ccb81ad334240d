package co.taltevio.scannr.ui.shared.messages;

import android.content.res.Resources;

/**
 * Each get() constructs a fresh ResourceStringFormatter from the Resources the upstream provider
 * yields at that moment.
 */
public final class ErrorMessagesFactory implements h.a.c<ResourceStringFormatter> {
    private final j.a.a<Resources> resourcesProvider;

    public ErrorMessagesFactory(j.a.a<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ErrorMessagesFactory create(j.a.a<Resources> resourcesProvider) {
        return new ErrorMessagesFactory(resourcesProvider);
    }

    @Override
    public ResourceStringFormatter get() {
        return new ResourceStringFormatter(resourcesProvider.get());
    }
}
