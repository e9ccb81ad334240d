/*
 * Dagger factory for the StringFormatter binding, backed by ResourceStringFormatter; the module
 * and upstream provider are stored once and only used in get().
 */
package co.taltevio.scannr.di.module;

import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatter;
import co.taltevio.scannr.ui.shared.messages.StringFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() passes a fresh upstream ResourceStringFormatter to provideStringFormatter and returns
 * the result as StringFormatter.
 */
public final class StringFormatterProvider implements Factory<StringFormatter> {
    private final ApplicationModule module;

    private final Provider<ResourceStringFormatter> formatterProvider;

    public StringFormatterProvider(ApplicationModule module, Provider<ResourceStringFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    public static StringFormatterProvider create(ApplicationModule module, Provider<ResourceStringFormatter> formatterProvider) {
        return new StringFormatterProvider(module, formatterProvider);
    }

    @Override
    public StringFormatter get() {
        // The upstream formatter is built first, then passed to provideStringFormatter; a null
        // from the module throws NullPointerException with the quoted message, so StringFormatter
        // values from this path are never null.
        return Preconditions.checkNotNull(module.provideStringFormatter(formatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
