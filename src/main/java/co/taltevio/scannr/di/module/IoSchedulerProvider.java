package co.taltevio.scannr.di.module;

import i.b.u;

/**
 * Each get() returns what SchedulerModule.provideMainThreadScheduler gives, calling it anew each
 * time.
 */
public final class IoSchedulerProvider implements h.a.c<u> {
    private final SchedulerModule module;

    public IoSchedulerProvider(SchedulerModule module) {
        this.module = module;
    }

    public static IoSchedulerProvider create(SchedulerModule module) {
        return new IoSchedulerProvider(module);
    }

    @Override
    public u get() {
        return h.a.f_2.c(module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
