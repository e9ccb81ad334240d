package co.taltevio.scannr.ui.settings

import co.taltevio.scannr.ui.shared.BaseView

/**
 * Settings screen contract. It adds settings actions and toggles on top of the shared loading and
 * alert calls.
 */
interface SettingsView : BaseView {

    fun openPrivacyPolicy()
    fun openLicenses()

    fun setNotificationsEnabled(value: Boolean)
    fun openFeedback()
    fun logout()

    fun openEmail()
    fun openAbout()
    fun openTerms()

    fun showProgress()
    fun setAutoSave(value: Boolean)
    fun setCloudSync(value: Boolean)
    fun showDeleteDialog()
    fun showMessage(message: String)
    fun setDarkMode(value: Boolean)
}
