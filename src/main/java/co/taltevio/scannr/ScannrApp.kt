/*
 * onCreate builds process-wide state in a fixed order: the static instance first, then Firebase,
 * then the component, which injects this object's fields, and only then the services that read
 * them. activityInjector just hands out the dispatcher field, so screens can be injected only
 * after onCreate.
 */
package co.taltevio.scannr

import android.app.Activity
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import co.taltevio.scannr.database.ScannrDatabase
import co.taltevio.scannr.di.AppComponent
import co.taltevio.scannr.di.AppComponentImpl
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.logging.CrashlyticsTree
import co.taltevio.scannr.ui.shared.AppFont
import co.taltevio.scannr.utils.Analytics
import com.google.firebase.FirebaseApp
import com.raizlabs.android.dbflow.config.FlowManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber

/**
 * The application: builds the component that injects every screen, and starts the services the
 * screens rely on (analytics, logging, fonts, the database, background work).
 */
open class ScannrApp : Application(), HasActivityInjector {

    @JvmField
    var activityInjector: DispatchingAndroidInjector<Activity>? = null

    @JvmField
    var sharedPreferences: Preferences? = null

    @JvmField
    var firebaseManager: Analytics? = null

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Set first so code that reaches ScannrApp.instance during the rest of setup, like
        // RepositorySource.isValid, already finds it.
        instance = this
        FirebaseApp.initializeApp(this)
        appComponent = AppComponentImpl.create()
        appComponent.inject(this)
        // Needs the injection just above; if it left firebaseManager null, the !! throws here and
        // startup fails.
        firebaseManager!!.initialize(this)
        Timber.plant(CrashlyticsTree())
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                    CalligraphyConfig.Builder().setDefaultFontPath(AppFont.FONT_REGULAR.toString()).build()))
                .build()
        )
        FlowManager.init(this, ScannrDatabase())
        WorkManager.initialize(this, Configuration.Builder().build())
    }

    override fun activityInjector(): AndroidInjector<Activity>? = activityInjector

    companion object {
        /**
         * Reading this before onCreate throws UninitializedPropertyAccessException; only
         * ScannrApp's own code can assign it.
         */
        lateinit var instance: ScannrApp
            private set
    }
}
