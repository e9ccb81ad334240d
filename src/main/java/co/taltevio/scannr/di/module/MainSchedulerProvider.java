package co.taltevio.scannr.di.module;

import io.reactivex.Scheduler;

/**
 * Each get() returns what SchedulerModule.provideMainThreadScheduler gives, calling it anew each
 * time.
 */
public final class MainSchedulerProvider implements dagger.internal.Factory<Scheduler> {
    private final SchedulerModule module;

    public MainSchedulerProvider(SchedulerModule module) {
        this.module = module;
    }

    public static MainSchedulerProvider create(SchedulerModule module) {
        return new MainSchedulerProvider(module);
    }

    @Override
    public Scheduler get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
