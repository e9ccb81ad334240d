/*
 * Supplies an RxJava Scheduler by calling SchedulerModule.provideMainThreadScheduler on each get,
 * and turns a null return into NullPointerException. It has the same Scheduler type as
 * IoSchedulerProvider; only the module method differs.
 */
package co.taltevio.scannr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MainSchedulerProvider implements Factory<Scheduler> {
    private final SchedulerModule module;

    public MainSchedulerProvider(SchedulerModule module) {
        this.module = module;
    }

    public static MainSchedulerProvider create(SchedulerModule module) {
        return new MainSchedulerProvider(module);
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
