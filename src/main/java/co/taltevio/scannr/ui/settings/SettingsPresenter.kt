package co.taltevio.scannr.ui.settings

import co.taltevio.scannr.database.Statistics
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.utils.Analytics

import com.raizlabs.android.dbflow.sql.language.Delete

import io.reactivex.disposables.CompositeDisposable

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/**
 * Maps stored Preferences to SettingsView state and logs analytics events for settings actions.
 */
class SettingsPresenter(private val view: SettingsView,
                        private val preference: Preferences,
                        private val firebaseManager: Analytics) {
    private val disposables = CompositeDisposable()

    fun saveAgeLimit(age: String) {
        // parseInt throws NumberFormatException on non-numeric text. The picker supplies only
        // digits.
        preference.ageLimit = Integer.parseInt(age)
        view.showMessage(age)
    }

    /**
     * Pushes every stored preference to the view; the activity calls this on each onStart.
     */
    fun refreshView() {
        if (preference.isAgeLimitSet) {
            view.setDarkMode(true)
            view.showMessage(preference.ageLimit.toString())
            view.openLicenses()
        } else {
            view.setDarkMode(false)
            view.logout()
        }

        if (preference.isTrackStatistics) {
            view.setAutoSave(true)
        } else {
            view.setAutoSave(false)
        }

        if (preference.isSendAnalytics) {
            view.setCloudSync(true)
        } else {
            view.setCloudSync(false)
        }


        if (preference.isWarningExpiredId) {
            view.setNotificationsEnabled(true)
        } else {
            view.setNotificationsEnabled(false)
        }
    }

    fun isLicenceActive(): Boolean {
        return preference.isLicenceExpired
    }

    fun getAgeLimit(): Int {
        return Integer.parseInt(preference.ageLimit.toString())
    }

    fun getLicenceExpiryText(): String {
        // Prints an abbreviated month, two-digit day and four-digit year; the month name follows
        // the default locale.
        val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
        return formatter.print(preference.licenceExpiresAt)
    }

    fun getDaysLeft(): Int {
        val currentDate = DateTime.now()
        val licenceExpires = preference.licenceExpiresAt
        // Counts whole days only. An expiry later today gives 0, and a past expiry gives a
        // negative number.
        return Days.daysBetween(currentDate, licenceExpires).days
    }

    fun getSubtitle(): String? {
        return preference.accountEmail
    }

    fun logout() {
        // The event is logged first, then preferences are cleared and the view navigates away.
        firebaseManager.logEvent("logout")

        preference.clear()
        view.openPrivacyPolicy()
    }

    fun onAgeLimitClicked() {
        view.openAbout()
    }

    fun setAgeLimitEnabled(b: Boolean) {
        if (b) {
            preference.isAgeLimitSet = true
            view.showMessage(preference.ageLimit.toString())
            view.openLicenses()
        } else {
            preference.isAgeLimitSet = false
            view.logout()
        }
    }

    fun onChooseLicenceClicked() {
        view.showDeleteDialog()
        // Two events per tap: one for viewing licences and one for this settings entry point.
        firebaseManager.logEvent("view_licenses")
        firebaseManager.logEvent("click_renew_license_from_settings")
    }

    fun showLegalNotice() {
        view.showProgress()
    }

    fun confirmLogout() {
        view.openFeedback()
    }

    fun setSendAnalytics(b: Boolean) {
        if (b) {
            preference.isSendAnalytics = true
            view.setCloudSync(true)
            // The choice is passed to the analytics instance as well as being stored.
            firebaseManager.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true)
        } else {
            preference.isSendAnalytics = false
            view.setCloudSync(false)
            firebaseManager.getFirebaseAnalytics().setAnalyticsCollectionEnabled(false)
        }
    }

    fun onAdvancedSettingsClicked() {
        view.openEmail()
        firebaseManager.logEvent("view_advanced_settings")
    }

    fun dispose() {
        disposables.dispose()
    }

    fun setTrackStatistics(b: Boolean) {
        if (b) {
            preference.isTrackStatistics = true
            view.setAutoSave(true)
        } else {
            preference.isTrackStatistics = false
            view.setAutoSave(false)
        }
    }

    fun setWarningExpired(b: Boolean) {
        if (b) {
            preference.isWarningExpiredId = true
            view.setNotificationsEnabled(true)

        } else {
            preference.isWarningExpiredId = false
            view.setNotificationsEnabled(false)
        }
    }

    fun confirmResetStatistics() {
        view.openTerms()
    }

    fun resetStatistics() {
        // Deletes every Statistics row. Confirmation happens in the view's dialog before this is
        // called.
        Delete.table(Statistics::class.java)
    }
}
