package co.taltevio.scannr.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Wraps an analytics service so that callers do not depend on the Firebase SDK directly.
 */
interface Analytics {
    /**
     * Initializing firebase analytics
     */
    fun initialize(context: Context)

    /**
     * Logs the event
     *
     * @param eventName name of event
     * @param bundle is a information holder for additional data, which you can pass to analytic service
     */
    fun logEvent(eventName: String, bundle: Bundle? = null)

    /**
     * Sets a user property on the analytic service
     *
     * @param key name of the user property
     * @param value value of the user property
     */
    fun setUserProperty(key: String, value: String?)

    /**
     * Exposes the underlying instance for calls that this interface does not cover.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics
}
