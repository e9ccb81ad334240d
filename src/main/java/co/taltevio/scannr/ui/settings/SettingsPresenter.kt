/*
 * Holds the settings logic between SettingsView, stored Preferences and Analytics. Each user
 * action writes a preference and pushes the same state back to the view, and refreshView redraws
 * all four options from storage. The licence helpers derive label text and remaining days from the
 * stored expiry. Logout clears storage before handing control back to the login screen.
 */
package co.taltevio.scannr.ui.settings

import co.taltevio.scannr.database.Statistics
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.utils.Analytics

import com.raizlabs.android.dbflow.sql.language.Delete

import io.reactivex.disposables.CompositeDisposable

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

class SettingsPresenter(private val view: SettingsView,
                        private val preference: Preferences,
                        private val firebaseManager: Analytics) {
    /**
     * Once disposed, this composite cannot be reused: anything added afterwards is disposed at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric input; the activity passes
     * only picker values.
     */
    fun saveAgeLimit(age: String) {
        preference.ageLimit = Integer.parseInt(age)
        view.showAgeLimitValue(age)
    }

    /**
     * When the age limit is off, the row is hidden but the stored age is kept, so turning it back
     * on shows the previous value.
     */
    fun refreshView() {
        if (preference.isAgeLimitSet) {
            view.setAgeLimitEnabled(true)
            view.showAgeLimitValue(preference.ageLimit.toString())
            view.showAgeLimitRow()
        } else {
            view.setAgeLimitEnabled(false)
            view.hideAgeLimitRow()
        }

        if (preference.isTrackStatistics) {
            view.setTrackStatisticsEnabled(true)
        } else {
            view.setTrackStatisticsEnabled(false)
        }

        if (preference.isSendAnalytics) {
            view.setSendAnalyticsEnabled(true)
        } else {
            view.setSendAnalyticsEnabled(false)
        }


        if (preference.isWarningExpiredId) {
            view.setWarningExpiredEnabled(true)
        } else {
            view.setWarningExpiredEnabled(false)
        }
    }

    /**
     * Returns the stored isLicenceExpired flag unchanged; the activity shows the plan end date
     * when it is true.
     */
    fun isLicenceActive(): Boolean {
        return preference.isLicenceExpired
    }

    fun getAgeLimit(): Int {
        return Integer.parseInt(preference.ageLimit.toString())
    }

    /**
     * The month abbreviation follows the default locale, and the day is zero-padded to two digits.
     */
    fun getLicenceExpiryText(): String {
        val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
        return formatter.print(preference.licenceExpiresAt)
    }

    /**
     * Counts whole days only: an expiry 36 hours ahead gives 1, and a past expiry gives a negative
     * number.
     */
    fun getDaysLeft(): Int {
        val currentDate = DateTime.now()
        val licenceExpires = preference.licenceExpiresAt
        return Days.daysBetween(currentDate, licenceExpires).days
    }

    fun getSubtitle(): String? {
        return preference.accountEmail
    }

    /**
     * The event is logged before preferences are cleared, and then the login screen opens.
     */
    fun logout() {
        firebaseManager.logEvent("logout")

        preference.clear()
        view.openLogin()
    }

    fun onAgeLimitClicked() {
        view.showAgePicker()
    }

    fun setAgeLimitEnabled(enabled: Boolean) {
        if (enabled) {
            preference.isAgeLimitSet = true
            view.showAgeLimitValue(preference.ageLimit.toString())
            view.showAgeLimitRow()
        } else {
            preference.isAgeLimitSet = false
            view.hideAgeLimitRow()
        }
    }

    /**
     * Each click logs two separate analytics events after opening the licence screen.
     */
    fun onChooseLicenceClicked() {
        view.openChooseLicence()
        firebaseManager.logEvent("view_licenses")
        firebaseManager.logEvent("click_renew_license_from_settings")
    }

    fun showLegalNotice() {
        view.showLegalNoticeDialog()
    }

    fun confirmLogout() {
        view.showLogoutDialog()
    }

    /**
     * Stores the choice, mirrors it on the switch, and turns Firebase collection on or off to
     * match.
     */
    fun setSendAnalytics(enabled: Boolean) {
        if (enabled) {
            preference.isSendAnalytics = true
            view.setSendAnalyticsEnabled(true)
            firebaseManager.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true)
        } else {
            preference.isSendAnalytics = false
            view.setSendAnalyticsEnabled(false)
            firebaseManager.getFirebaseAnalytics().setAnalyticsCollectionEnabled(false)
        }
    }

    fun onAdvancedSettingsClicked() {
        view.openSendScanSettings()
        firebaseManager.logEvent("view_advanced_settings")
    }

    fun dispose() {
        disposables.dispose()
    }

    fun setTrackStatistics(enabled: Boolean) {
        if (enabled) {
            preference.isTrackStatistics = true
            view.setTrackStatisticsEnabled(true)
        } else {
            preference.isTrackStatistics = false
            view.setTrackStatisticsEnabled(false)
        }
    }

    fun setWarningExpired(enabled: Boolean) {
        if (enabled) {
            preference.isWarningExpiredId = true
            view.setWarningExpiredEnabled(true)

        } else {
            preference.isWarningExpiredId = false
            view.setWarningExpiredEnabled(false)
        }
    }

    fun confirmResetStatistics() {
        view.showResetStatisticsDialog()
    }

    /**
     * Deletes every row of the Statistics table on the calling thread, which here is the dialog's
     * click handler.
     */
    fun resetStatistics() {
        Delete.table(Statistics::class.java)
    }
}
