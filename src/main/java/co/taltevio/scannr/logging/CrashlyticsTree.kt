/*
 * Timber tree that copies INFO, WARN, ERROR and ASSERT messages into the Crashlytics log as "[tag]
 * message", where a null tag prints as "[null]". It records every attached throwable as a
 * non-fatal, whatever its priority.
 */
package co.taltevio.scannr.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR || priority == Log.ASSERT) {
            FirebaseCrashlytics.getInstance().log("[$tag] $message")
        }
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
