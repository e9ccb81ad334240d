/*
 * Stores every Preferences property in one private SharedPreferences file: each getter reads its
 * key with a fixed default, and each setter writes one key through apply(). Nullable string reads
 * fall back to an empty string, and the licence expiry is stored as ISO text and parsed back into
 * a DateTime. The secret and device token are created as random UUIDs on first read and then
 * reused. Because apply() updates the in-memory map at once and writes to disk later, a read right
 * after a write in the same process already sees the new value.
 */
package co.taltevio.scannr.di.processing

import android.content.Context
import android.content.SharedPreferences
import co.taltevio.scannr.ScannrApp
import java.util.UUID
import timber.log.Timber

class SharedPreferencesStore : Preferences {

    /**
     * Reads ScannrApp.instance when the store is constructed, so the application object must exist
     * before this class is created.
     */
    private val preferences: SharedPreferences = ScannrApp.instance.getSharedPreferences(
            "ScannrApi shared preferences", Context.MODE_PRIVATE
    )

    /**
     * Each helper opens its own editor and applies a single key, so consecutive setter calls are
     * separate, unbatched writes.
     */
    private fun SharedPreferences.putString(
            key: String,
            value: String?
    ) {
        edit().putString(key, value).apply()
    }

    private fun SharedPreferences.putBoolean(
            key: String,
            value: Boolean
    ) {
        edit().putBoolean(key, value).apply()
    }

    private fun SharedPreferences.putInt(
            key: String,
            value: Int
    ) {
        edit().putInt(key, value).apply()
    }

    /**
     * Reads 0 until a value has been written.
     */
    override var currentApiId: Int
        get() = preferences.getInt(KEY_CURRENT_API_ID, 0)
        set(value) {
            preferences.putInt(KEY_CURRENT_API_ID, value)
        }

    /**
     * A fresh install reports 20 scans left until the first write.
     */
    override var scansLeft: Int
        get() = preferences.getInt(KEY_SCANS_LEFT, 20)
        set(value) {
            preferences.putInt(KEY_SCANS_LEFT, value)
        }

    override var isTrackStatistics: Boolean
        get() = preferences.getBoolean(KEY_TRACK_STATISTICS, false)
        set(value) {
            preferences.putBoolean(KEY_TRACK_STATISTICS, value)
        }

    /**
     * getString is nullable in the Android API, so the elvis operator keeps the property non-null.
     */
    override var sendScansUrl: String
        get() = preferences.getString(KEY_SEND_SCAN_URL, "") ?: ""
        set(value) {
            preferences.putString(KEY_SEND_SCAN_URL, value)
        }

    /**
     * Only this flag and isWarningExpiredId default to true; every other boolean here defaults to
     * false.
     */
    override var isSendAnalytics: Boolean
        get() = preferences.getBoolean(KEY_SEND_ANALYTICS, true)
        set(value) {
            preferences.putBoolean(KEY_SEND_ANALYTICS, value)
        }

    /**
     * Defaults to 14 before the user has chosen; isAgeLimitSet records separately whether a value
     * was ever chosen.
     */
    override var ageLimit: Int
        get() = preferences.getInt(KEY_AGE_LIMIT, 14)
        set(value) {
            preferences.putInt(KEY_AGE_LIMIT, value)
        }

    override var isAgeLimitSet: Boolean
        get() = preferences.getBoolean(KEY_AGE_LIMIT_SET, false)
        set(value) {
            preferences.putBoolean(KEY_AGE_LIMIT_SET, value)
        }

    override var isAnalyticsNoticeShown: Boolean
        get() = preferences.getBoolean(KEY_ANALYTICS_NOTICE_SHOWN, false)
        set(value) {
            preferences.putBoolean(KEY_ANALYTICS_NOTICE_SHOWN, value)
        }

    override var isFirstTimeEventCalled: Boolean
        get() = preferences.getBoolean(KEY_FIRST_TIME_EVENT_CALLED, false)
        set(value) {
            preferences.putBoolean(KEY_FIRST_TIME_EVENT_CALLED, value)
        }

    override var isLegalNoticeShown: Boolean
        get() = preferences.getBoolean(KEY_LEGAL_NOTICE_SHOWN, false)
        set(value) {
            preferences.putBoolean(KEY_LEGAL_NOTICE_SHOWN, value)
        }

    override var isSendScanningResults: Boolean
        get() = preferences.getBoolean(KEY_SEND_SCANNING_RESULTS, false)
        set(value) {
            preferences.putBoolean(KEY_SEND_SCANNING_RESULTS, value)
        }

    override var isBasicAuthentication: Boolean
        get() = preferences.getBoolean(KEY_BASIC_AUTHENTICATION, false)
        set(value) {
            preferences.putBoolean(KEY_BASIC_AUTHENTICATION, value)
        }

    override var isWarningExpiredId: Boolean
        get() = preferences.getBoolean(KEY_WARNING_EXPIRED_ID, true)
        set(value) {
            preferences.putBoolean(KEY_WARNING_EXPIRED_ID, value)
        }

    /**
     * A missing key gives null, and text that fails to parse is logged and also returns null
     * instead of throwing to the caller.
     */
    override var licenceExpiresAt: org.joda.time.DateTime?
        get() {
            return try {
                preferences.getString(KEY_LICENCE_EXPIRES_AT, null)?.let {
                    org.joda.time.format.ISODateTimeFormat.dateTime().parseDateTime(it)
                }
            } catch (error: Throwable) {
                Timber.e(error)
                null
            }
        }
        set(value) {
            // Writes with the same ISO formatter that the getter parses with; passing null to
            // putString removes the key.
            preferences.putString(KEY_LICENCE_EXPIRES_AT, value?.toString(org.joda.time.format.ISODateTimeFormat.dateTime()))
        }

    override var accountEmail: String
        get() = preferences.getString(KEY_ACCOUNT_EMAIL, "") ?: ""
        set(value) {
            preferences.putString(KEY_ACCOUNT_EMAIL, value)
        }

    override var accountToken: String
        get() = preferences.getString(KEY_ACCOUNT_TOKEN, "") ?: ""
        set(value) {
            preferences.putString(KEY_ACCOUNT_TOKEN, value)
        }

    /**
     * Resets only the account fields, each through its own apply(); flags, counters, secret and
     * device token keep their values.
     */
    override fun clear() {
        accountEmail = ""
        accountToken = ""
        licenceExpiresAt = null
    }

    /**
     * The first read generates a UUID and persists it, and later reads return that stored value.
     */
    override val secret
        get() = preferences.getString(KEY_SECRET, null) ?: UUID.randomUUID().toString().also {
            preferences.putString(KEY_SECRET, it)
        }

    override val deviceAccessToken
        get() = preferences.getString(KEY_DEVICE_ACCESS_TOKEN, null) ?: UUID.randomUUID().toString().also {
            preferences.putString(KEY_DEVICE_ACCESS_TOKEN, it)
        }

    /**
     * True only when a stored expiry lies in the future; a missing or unparseable expiry yields
     * false.
     */
    override val isLicenceExpired get() = licenceExpiresAt?.isAfterNow ?: false

    /**
     * Stored data lives under these literal key strings, so changing one makes existing installs
     * fall back to the default for that setting.
     */
    companion object {
        private const val KEY_SCANS_LEFT = "SCANS_LEFT"

        private const val KEY_TRACK_STATISTICS = "TRACK_STATISTICS"

        private const val KEY_SEND_ANALYTICS = "SEND_ANALYTICS"
        private const val KEY_AGE_LIMIT = "AGE_LIMIT"
        private const val KEY_AGE_LIMIT_SET = "AGE_LIMIT_SET"
        private const val KEY_ANALYTICS_NOTICE_SHOWN = "ANALYTICS_NOTICE"
        private const val KEY_FIRST_TIME_EVENT_CALLED = "FIRST_TIME_EVENT_CALLED"
        private const val KEY_LEGAL_NOTICE_SHOWN = "LEGAL_NOTICE"
        private const val KEY_LICENCE_EXPIRES_AT = "LICENCE_EXPIRES_AT"
        private const val KEY_SEND_SCANNING_RESULTS = "SEND_SCANNING_RESULTS"
        private const val KEY_BASIC_AUTHENTICATION = "BASIC_AUTHENTICATION"
        private const val KEY_WARNING_EXPIRED_ID = "WARNING_EXPIRED_ID"
        private const val KEY_CURRENT_API_ID = "CURRENT_API_ID"

        // Send scans
        private const val KEY_SEND_SCAN_URL = "CURRENT_URL_FOR_SEND_SCANS"

        // Account
        private const val KEY_ACCOUNT_EMAIL = "KEY_ACCOUNT_EMAIL"
        private const val KEY_ACCOUNT_TOKEN = "KEY_ACCOUNT_TOKEN"

        private const val KEY_SECRET = "SECRET"
        private const val KEY_DEVICE_ACCESS_TOKEN = "KEY_DEVICE_ACCESS_TOKEN"
    }
}
