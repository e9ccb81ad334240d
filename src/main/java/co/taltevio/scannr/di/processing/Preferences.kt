/*
 * Declares the app's persisted settings and account state as read-write properties, plus read-only
 * values for licence expiry, a secret and a device token, and clear() to reset account data.
 */
package co.taltevio.scannr.di.processing

interface Preferences {
    var isSendAnalytics: Boolean
    var ageLimit: Int
    var isAgeLimitSet: Boolean
    var isAnalyticsNoticeShown: Boolean
    var isLegalNoticeShown: Boolean
    var licenceExpiresAt: org.joda.time.DateTime?
    var accountEmail: String
    var accountToken: String
    var isSendScanningResults: Boolean
    var sendScansUrl: String
    var isBasicAuthentication: Boolean
    var isTrackStatistics: Boolean
    var isWarningExpiredId: Boolean
    var currentApiId: Int
    var scansLeft: Int
    var isFirstTimeEventCalled: Boolean

    val isLicenceExpired: Boolean

    val secret: String
    val deviceAccessToken: String

    fun clear()
}
