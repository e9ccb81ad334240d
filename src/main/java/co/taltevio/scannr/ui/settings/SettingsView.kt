/*
 * Declares the settings screen's commands on top of BaseView: opening other screens, showing
 * dialogs and an age picker, setting switch states, and showing or hiding the age-limit row.
 */
package co.taltevio.scannr.ui.settings

import co.taltevio.scannr.ui.shared.BaseView

interface SettingsView : BaseView {

    fun openLogin()
    fun showAgeLimitRow()

    fun setWarningExpiredEnabled(enabled: Boolean)
    fun showLogoutDialog()
    fun hideAgeLimitRow()

    fun openSendScanSettings()
    fun showAgePicker()
    fun showResetStatisticsDialog()

    fun showLegalNoticeDialog()
    fun setTrackStatisticsEnabled(enabled: Boolean)
    fun setSendAnalyticsEnabled(enabled: Boolean)
    fun openChooseLicence()
    fun showAgeLimitValue(ageLimit: String)
    fun setAgeLimitEnabled(enabled: Boolean)
}
