/*
 * Dagger root graph built from the API, application and scheduler modules; inject fills
 * ScannrApp's members, and the getters hand out Retrofit, ScannrApi and Preferences, rebuilt on
 * each call since nothing is scoped.
 */
package co.taltevio.scannr.di

import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.di.module.ApiModule
import co.taltevio.scannr.di.module.ApplicationModule
import co.taltevio.scannr.di.module.SchedulerModule
import dagger.Component
import retrofit2.Retrofit

@Component(
    modules = [
        ApiModule::class,
        ApplicationModule::class,
        SchedulerModule::class
    ]
)
interface AppComponent {

    fun inject(app: ScannrApp)

    fun getRetrofit(): Retrofit
    fun getApiService(): ScannrApi
    fun getPreferences(): Preferences
}
