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
        preference.setAgeLimit(Integer.parseInt(age))
        view.showMessage(age)
    }

    /**
     * Pushes every stored preference to the view; the activity calls this on each onStart.
     */
    fun refreshView() {
        if (preference.isAgeLimitSet()) {
            view.setDarkMode(true)
            view.showMessage(preference.getAgeLimit().toString())
            view.openLicenses()
        } else {
            view.setDarkMode(false)
            view.logout()
        }

        if (preference.isTrackStatistics()) {
            view.setAutoSave(true)
        } else {
            view.setAutoSave(false)
        }

        if (preference.isSendAnalytics()) {
            view.setCloudSync(true)
        } else {
            view.setCloudSync(false)
        }


        if (preference.isWarningExpiredId()) {
            view.setNotificationsEnabled(true)
        } else {
            view.setNotificationsEnabled(false)
        }
    }

    fun isLicenceActive(): Boolean {
        return preference.isLicenceExpired()
    }

    fun getAgeLimit(): Int {
        return Integer.parseInt(preference.getAgeLimit().toString())
    }

    fun getLicenceExpiryText(): String {
        // Prints an abbreviated month, two-digit day and four-digit year; the month name follows
        // the default locale.
        val formatter = DateTimeFormat.forPattern("MMM dd, yyyy")
        return formatter.print(preference.getLicenceExpiresAt())
    }

    fun getDaysLeft(): Int {
        val currentDate = DateTime.now()
        val licenceExpires = preference.getLicenceExpiresAt()
        // Counts whole days only. An expiry later today gives 0, and a past expiry gives a
        // negative number.
        return Days.daysBetween(currentDate, licenceExpires).days
    }

    fun getSubtitle(): String? {
        return preference.getAccountEmail()
    }

    fun logout() {
        // The event is logged first, then preferences are cleared and the view navigates away.
        Analytics.logEvent(firebaseManager, "logout")

        preference.clear()
        view.openPrivacyPolicy()
    }

    fun onAgeLimitClicked() {
        view.openAbout()
    }

    fun setAgeLimitEnabled(b: Boolean) {
        if (b) {
            preference.setAgeLimitSet(true)
            view.showMessage(preference.getAgeLimit().toString())
            view.openLicenses()
        } else {
            preference.setAgeLimitSet(false)
            view.logout()
        }
    }

    fun onChooseLicenceClicked() {
        view.showDeleteDialog()
        // Two events per tap: one for viewing licences and one for this settings entry point.
        Analytics.logEvent(firebaseManager, "view_licenses")
        Analytics.logEvent(firebaseManager, "click_renew_license_from_settings")
    }

    fun showLegalNotice() {
        view.showProgress()
    }

    fun confirmLogout() {
        view.openFeedback()
    }

    fun setSendAnalytics(b: Boolean) {
        if (b) {
            preference.setSendAnalytics(true)
            view.setCloudSync(true)
            // The choice is passed to the analytics instance as well as being stored.
            firebaseManager.getFirebaseAnalytics().b(true)
        } else {
            preference.setSendAnalytics(false)
            view.setCloudSync(false)
            firebaseManager.getFirebaseAnalytics().b(false)
        }
    }

    fun onAdvancedSettingsClicked() {
        view.openEmail()
        Analytics.logEvent(firebaseManager, "view_advanced_settings")
    }

    fun dispose() {
        disposables.dispose()
    }

    fun setTrackStatistics(b: Boolean) {
        if (b) {
            preference.setTrackStatistics(true)
            view.setAutoSave(true)
        } else {
            preference.setTrackStatistics(false)
            view.setAutoSave(false)
        }
    }

    fun setWarningExpired(b: Boolean) {
        if (b) {
            preference.setWarningExpiredId(true)
            view.setNotificationsEnabled(true)

        } else {
            preference.setWarningExpiredId(false)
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
