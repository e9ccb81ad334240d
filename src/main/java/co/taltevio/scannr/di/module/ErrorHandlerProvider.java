package co.taltevio.scannr.di.module;

import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatter;
import co.taltevio.scannr.ui.shared.messages.StringFormatter;

/**
 * Each get() passes a fresh upstream ResourceStringFormatter to provideUiManager and returns the
 * result as StringFormatter.
 */
public final class ErrorHandlerProvider implements dagger.internal.Factory<StringFormatter> {
    private final ApplicationModule module;

    private final javax.inject.Provider<ResourceStringFormatter> formatterProvider;

    public ErrorHandlerProvider(ApplicationModule module, javax.inject.Provider<ResourceStringFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    public static ErrorHandlerProvider create(ApplicationModule module, javax.inject.Provider<ResourceStringFormatter> formatterProvider) {
        return new ErrorHandlerProvider(module, formatterProvider);
    }

    @Override
    public StringFormatter get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideUiManager(formatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
