package co.taltevio.scannr.di.module;

import i.b.u;

/**
 * Each get() returns what SchedulerModule.provideIoScheduler gives, calling it anew each time.
 */
public final class MainSchedulerProvider implements h.a.c<u> {
    private final SchedulerModule module;

    public MainSchedulerProvider(SchedulerModule module) {
        this.module = module;
    }

    public static MainSchedulerProvider create(SchedulerModule module) {
        return new MainSchedulerProvider(module);
    }

    @Override
    public u get() {
        return h.a.f_2.c(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
