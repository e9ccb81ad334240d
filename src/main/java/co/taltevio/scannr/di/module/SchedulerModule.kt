package co.taltevio.scannr.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class SchedulerModule {

    /**
     * Main-thread scheduler for delivering results to views. The io scheduler below is for
     * blocking network and disk work.
     */
    @Provides
    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()
}
