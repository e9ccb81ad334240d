/*
 * Builds the HTTP stack that Dagger injects. An OkHttpClient carrying UserAgentInterceptor and a
 * 30-second read timeout feeds provideRetrofit, and that Retrofit then produces the ScannrApi
 * implementation. None of the providers is scoped, so every injection of ScannrApi builds a new
 * Retrofit and a new OkHttpClient.
 */
package co.taltevio.scannr.di.module

import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.di.results.GsonProvider
import co.taltevio.scannr.di.results.UserAgentInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
class ApiModule {

    /**
     * baseUrl is a getter, so the system property is read again each time provideRetrofit runs; a
     * Retrofit that is already built keeps the host it was given.
     */
    companion object {
        /**
         * The licensing server: the same host gets the account headers (UserAgentInterceptor).
         * Runs and tests point it elsewhere with the scannr.apiUrl system property.
         */
        val baseUrl: String get() = System.getProperty("scannr.apiUrl") ?: "https://licensing.example"
    }

    /**
     * The created ScannrApi uses whatever converters, call adapter and client the injected
     * Retrofit was built with.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): ScannrApi = retrofit.create(ScannrApi::class.java)

    @Provides
    fun provideOkHttpClient(requestHeadersInterceptor: UserAgentInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // As an application interceptor it runs once per call, ahead of any interceptor added
        // after it.
        builder.addInterceptor(requestHeadersInterceptor)

        // Debug interceptors, only added for staging builds
        if ("production" == "staging") {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(ChuckInterceptor(ScannrApp.instance))
        }

        // Only the read timeout is raised; connect and write timeouts stay at OkHttp's defaults.
        builder.readTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            // Retrofit tries converter factories in the order they are added, so a method
            // returning String gets the raw body from the scalars converter, while a data class
            // falls through to Gson using the shared GsonProvider instance.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            retrofitBuilder.client(okHttpClient)
        return retrofitBuilder.build()
    }

    internal class HttpLogger : HttpLoggingInterceptor.Logger {

        override fun log(message: String) {
            Timber.d(message)
        }
    }
}
