/*
 * Supplies an RxJava Scheduler by calling SchedulerModule.provideIoScheduler on each get. A null
 * return becomes a NullPointerException instead of being injected.
 */
package co.taltevio.scannr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class IoSchedulerProvider implements Factory<Scheduler> {
    private final SchedulerModule module;

    public IoSchedulerProvider(SchedulerModule module) {
        this.module = module;
    }

    public static IoSchedulerProvider create(SchedulerModule module) {
        return new IoSchedulerProvider(module);
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(module.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
