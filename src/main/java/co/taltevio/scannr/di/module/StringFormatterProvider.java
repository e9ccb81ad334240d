package co.taltevio.scannr.di.module;

import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatter;
import co.taltevio.scannr.ui.shared.messages.StringFormatter;

/**
 * Each get() passes a fresh upstream ResourceStringFormatter to provideStringFormatter and returns
 * the result as StringFormatter.
 */
public final class StringFormatterProvider implements dagger.internal.Factory<StringFormatter> {
    private final ApplicationModule module;

    private final javax.inject.Provider<ResourceStringFormatter> formatterProvider;

    public StringFormatterProvider(ApplicationModule module, javax.inject.Provider<ResourceStringFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    public static StringFormatterProvider create(ApplicationModule module, javax.inject.Provider<ResourceStringFormatter> formatterProvider) {
        return new StringFormatterProvider(module, formatterProvider);
    }

    @Override
    public StringFormatter get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideStringFormatter(formatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
