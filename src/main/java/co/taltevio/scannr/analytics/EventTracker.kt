package co.taltevio.scannr.analytics

/**
 * Reports campaign events (first open, scans, purchases) to an attribution service.
 */
interface EventTracker {
    fun trackEvent(eventNameId: String, eventValues: Map<String, Any>? = null)
}
