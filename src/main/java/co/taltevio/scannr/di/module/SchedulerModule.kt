/*
 * Provides the two RxJava schedulers under @Named qualifiers: "main" runs work on Android's main
 * thread and "io" on RxJava's I/O pool, so injection sites must use the same names.
 */
package co.taltevio.scannr.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named

@Module
class SchedulerModule {

    @Provides
    @Named("main")
    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Named("io")
    fun provideIoScheduler(): Scheduler = Schedulers.io()
}
