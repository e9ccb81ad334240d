package co.taltevio.scannr.di.module;

import co.taltevio.scannr.ui.shared.messages.ResourceStringFormatter;
import co.taltevio.scannr.ui.shared.messages.StringFormatter;

/**
 * Each get() passes a fresh upstream ResourceStringFormatter to provideUiManager and returns the
 * result as StringFormatter.
 */
public final class ErrorHandlerProvider implements h.a.c<StringFormatter> {
    private final ApplicationModule module;

    private final j.a.a<ResourceStringFormatter> formatterProvider;

    public ErrorHandlerProvider(ApplicationModule module, j.a.a<ResourceStringFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    public static ErrorHandlerProvider create(ApplicationModule module, j.a.a<ResourceStringFormatter> formatterProvider) {
        return new ErrorHandlerProvider(module, formatterProvider);
    }

    @Override
    public StringFormatter get() {
        return h.a.f_2.c(module.provideUiManager(formatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
