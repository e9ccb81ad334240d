package co.taltevio.scannr.analytics

import android.content.Context
import timber.log.Timber

/**
 * Stand-in for the ad-attribution SDK's event tracker, which no registry serves: it only logs
 * each event.
 */
class AppsFlyerTracker(private val context: Context) : EventTracker {

    override fun trackEvent(eventNameId: String, eventValues: Map<String, Any>?) {
        Timber.d("Campaign event %s %s (%s)", eventNameId, eventValues ?: emptyMap<String, Any>(), context.packageName)
    }
}
