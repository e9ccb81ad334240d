/*
 * Forwards analytics events and user properties to Firebase Analytics only while the stored
 * isSendAnalytics preference is true, checking it on every call so a change applies at once.
 */
package co.taltevio.scannr.utils

import android.content.Context
import android.os.Bundle
import co.taltevio.scannr.di.processing.SharedPreferencesStore
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsImpl(private val preference: SharedPreferencesStore) : Analytics {

    /**
     * Set only by initialize; reading it earlier, through getFirebaseAnalytics or a send while
     * sending is enabled, throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun logEvent(eventName: String, bundle: Bundle?) {
        if (preference.isSendAnalytics)
            firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun getFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    override fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun setUserProperty(key: String, value: String?) {
        if (preference.isSendAnalytics)
            firebaseAnalytics.setUserProperty(key, value)
    }
}
