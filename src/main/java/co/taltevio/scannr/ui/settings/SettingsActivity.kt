/*
 * Builds the settings screen and implements SettingsView so SettingsPresenter can push state back
 * to it. Each row, switch and link either calls the presenter or fires an Android intent directly.
 * A switch click goes to the presenter, which stores the preference and then sets the switch again
 * through the matching setter. onStart redraws the licence block and calls refreshView, so values
 * changed on other screens show when the user returns, and onStop disposes the presenter. The
 * confirmation and picker dialogs are built here, but their results go to the presenter, which
 * performs logout, statistics reset and age saving.
 */
package co.taltevio.scannr.ui.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import co.taltevio.scannr.ViewIds
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity
import co.taltevio.scannr.ui.send_scan_results.SendScanActivity
import co.taltevio.scannr.ui.shared.AppFont
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannr.utils.buildSpannable
import co.taltevio.scannrapp.R

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

class SettingsActivity : BaseActivity(), SettingsView {

    /**
     * Must be assigned before onStart runs and before the toolbar's posted subtitle task executes,
     * because both read it, and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // The subtitle is the stored account email. It may be null, which leaves the toolbar
        // without a subtitle. Set once the toolbar is laid out: at its first layout Calligraphy puts
        // back the subtitle it was inflated with.
        findViewById<Toolbar>(ViewIds.settingsToolbar).apply { post { subtitle = presenter.getSubtitle() } }
        setupToolbar(findViewById<View>(ViewIds.settingsToolbar) as Toolbar)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The version label is the localized prefix followed by a fixed string; it is not read
        // from the package info the way the feedback email is.
        findViewById<TextView>(ViewIds.textAppVersion).text =
            "${getString(R.string.settings_version)} 1.3.0+b0"

        // Click listeners read isChecked after the switch has already toggled, so the presenter
        // receives the new state.
        findViewById<Switch>(ViewIds.switchAgeLimit).setOnClickListener {
            presenter.setAgeLimitEnabled(findViewById<Switch>(ViewIds.switchAgeLimit).isChecked)
        }

        findViewById<Switch>(ViewIds.switchTrackStatistics).setOnClickListener {
            presenter.setTrackStatistics(findViewById<Switch>(ViewIds.switchTrackStatistics).isChecked)
        }

        findViewById<Switch>(ViewIds.switchSendAnalytics).setOnClickListener {
            presenter.setSendAnalytics(findViewById<Switch>(ViewIds.switchSendAnalytics).isChecked)
        }

        findViewById<Switch>(ViewIds.switchWarningExpiredID).setOnClickListener {
            presenter.setWarningExpired(findViewById<Switch>(ViewIds.switchWarningExpiredID).isChecked)
        }

        // Tapping the whole age row opens the picker dialog through the presenter; this is
        // separate from the switch inside the row.
        findViewById<LinearLayout>(ViewIds.ageLimitLayout).setOnClickListener {
            presenter.onAgeLimitClicked()
        }

        findViewById<TextView>(ViewIds.textChooseLicencePlan).setOnClickListener {
            presenter.onChooseLicenceClicked()
        }

        findViewById<TextView>(ViewIds.textSendScanningResults).setOnClickListener {
            presenter.onAdvancedSettingsClicked()
        }

        findViewById<TextView>(ViewIds.textResetStatistics).setOnClickListener {
            presenter.confirmResetStatistics()
        }

        findViewById<TextView>(ViewIds.textLegalNotice).setOnClickListener {
            presenter.showLegalNotice()
        }

        // Credit and legal links open in a browser straight from the activity, without going
        // through the presenter.
        findViewById<RelativeLayout>(ViewIds.MicroBlinkCreditLayout).setOnClickListener{
            browse("https://microblink.com")
        }

        findViewById<RelativeLayout>(ViewIds.TaltevioCreditLayout).setOnClickListener{
            browse("https://www.app-studio.example")
        }

        findViewById<TextView>(ViewIds.textPrivacyPolicy).setOnClickListener{
            browse("https://www.iubenda.com/privacy-policy/52228649")
        }

        findViewById<TextView>(ViewIds.textTermsOfService).setOnClickListener{
            browse("https://www.iubenda.com/terms-and-conditions/52228649")
        }

        findViewById<TextView>(ViewIds.textLogoutSettings).setOnClickListener {
            presenter.confirmLogout()
        }
        // Builds an email draft whose body starts with blank lines above a separator, followed by
        // the app versionName, manufacturer plus model, and SDK level, so support receives device
        // details. The message/rfc822 type asks for an email-capable app.
        findViewById<TextView>(ViewIds.feedbackButton).setOnClickListener {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val osApi = Build.VERSION.SDK_INT
            val osVersion = "" + Build.MANUFACTURER + " " + Build.MODEL
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback-desk.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Scannr feedback")
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n=========== \nScannr v${version}\nDevice: $osVersion\nAndroid API Level: $osApi")
            startActivity(intent)
        }

        // Shares a store link built from this app's package name, always through a chooser titled
        // with the share-via string.
        findViewById<TextView>(ViewIds.shareButton).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val msg = "https://play.google.com/store/apps/details?id=$packageName"
            val link = "${getString(R.string.share_check_out_app)} \n$msg"

            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_check_out_app))
            intent.putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(intent, getString(R.string.share_share_via)))
        }

        // Opens the store listing for this package through a market: URI.
        findViewById<TextView>(ViewIds.rateButton).setOnClickListener {
            val appName = packageName;
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appName")
            ))
        }
    }

    /**
     * Picks the licence block from isLicenceActive. When it returns false, the end-date line is
     * hidden and the choose-plan label is shown. When it returns true, the change-plan label is
     * shown along with a two-line text: the plan-ends string, the expiry date in bold, then the
     * days left in parentheses, for example "(12 " plus the days-left string and ")".
     */
    private fun updateLicenceInfo() {
        if (!presenter.isLicenceActive()) {
            findViewById<TextView>(ViewIds.textCurrentPlanEndOn).visibility = View.GONE

            findViewById<TextView>(ViewIds.textChooseLicencePlan).text =
                getString(R.string.settings_choose_license_plan)
        } else {
            findViewById<TextView>(ViewIds.textChooseLicencePlan).text =
                getString(R.string.settings_change_license_plan)
            findViewById<TextView>(ViewIds.textCurrentPlanEndOn).visibility = View.VISIBLE
            // Loads the bold font from assets for a span that wraps only the expiry date; the rest
            // of the line keeps the TextView's own font.
            val fontRaized =  Typeface.createFromAsset(applicationContext.assets, AppFont.FONT_BOLD.toString())
            val licenceText = buildSpannable {
                span(CalligraphyTypefaceSpan(fontRaized)) {
                    +presenter.getLicenceExpiryText()
                }
            }.build()

            // TextUtils.concat keeps the typeface span of licenceText, where plain string joining
            // would drop it.
            findViewById<TextView>(ViewIds.textCurrentPlanEndOn).text =
                TextUtils.concat(
                    getString(R.string.settings_current_plan_ends),
                    " ",
                    licenceText,
                    "\n(${presenter.getDaysLeft()} ${getString(R.string.settings_days_left)})"
                )
        }
    }

    /**
     * These setters only change the checked state; setting isChecked does not fire the click
     * listeners, so no loop back into the presenter follows.
     */
    override fun setTrackStatisticsEnabled(enabled: Boolean) {
        findViewById<Switch>(ViewIds.switchTrackStatistics).isChecked = enabled
    }

    override fun setSendAnalyticsEnabled(enabled: Boolean) {
        findViewById<Switch>(ViewIds.switchSendAnalytics).isChecked = enabled
    }

    override fun setWarningExpiredEnabled(enabled: Boolean) {
        findViewById<Switch>(ViewIds.switchWarningExpiredID).isChecked = enabled
    }

    /**
     * Appends the localized year suffix string, so the value 18 shows as "18" followed by that
     * suffix.
     */
    override fun showAgeLimitValue(ageLimit: String) {
        findViewById<TextView>(ViewIds.textAgeLimit).text =
            "$ageLimit${getString(R.string.y)}"
    }

    override fun setAgeLimitEnabled(enabled: Boolean) {
        findViewById<Switch>(ViewIds.switchAgeLimit).isChecked = enabled
    }

    /**
     * The positive button logs out through the presenter, which clears preferences and calls
     * openLogin; the negative button only cancels the dialog.
     */
    override fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this).create()
        builder.setTitle(resources.getString(R.string.settings_log_out))
        builder.setMessage(resources.getString(R.string.alert_logout_message))
        builder.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.alert_yes)) { dialog, which ->
            presenter.logout()
        }
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.alert_no), LogoutCancelListener)
        builder.show()
    }

    override fun hideAgeLimitRow() {
        findViewById<LinearLayout>(ViewIds.ageLimitLayout).visibility = View.GONE
    }

    override fun openSendScanSettings() {
        startActivity<SendScanActivity>()
    }

    /**
     * The picker is limited to 14 through 99 with wrapping and starts at the stored age. Set saves
     * the value as a string, for example 21 becomes "21", which saveAgeLimit parses back and
     * displays. Closing the dialog without pressing Set saves nothing.
     */
    override fun showAgePicker() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.number_picker_age)
        dialog.findViewById<NumberPicker>(ViewIds.agePicker).minValue = 14
        dialog.findViewById<NumberPicker>(ViewIds.agePicker).maxValue = 99
        dialog.findViewById<NumberPicker>(ViewIds.agePicker).wrapSelectorWheel = true
        dialog.findViewById<NumberPicker>(ViewIds.agePicker).value = presenter.getAgeLimit()
        dialog.findViewById<Button>(ViewIds.btnSet).setOnClickListener {
            presenter.saveAgeLimit(dialog.findViewById<NumberPicker>(ViewIds.agePicker).value.toString())
            dialog.cancel()
        }
        dialog.show()
    }

    override fun showAgeLimitRow() {
        findViewById<LinearLayout>(ViewIds.ageLimitLayout).visibility = View.VISIBLE
    }

    /**
     * Only the positive button deletes statistics, and no view update follows the reset.
     */
    override fun showResetStatisticsDialog() {
        val builder = AlertDialog.Builder(this).create()
        builder.setTitle(resources.getString(R.string.alert_reset_statistics_title))
        builder.setMessage(resources.getString(R.string.alert_reset_statistics_text))
        builder.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.alert_yes)) { dialog, which ->
            presenter.resetStatistics()
        }
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.alert_no), ResetStatisticsCancelListener)
        builder.show()
    }

    override fun openLogin() {
        startLoginActivity()
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only OK closes it.
     */
    override fun showLegalNoticeDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.legal_title)
        builder.setMessage(R.string.legal_text)
            // Add the OK button
            .setPositiveButton(R.string.alert_ok, LegalOkListener);
        builder.setCancelable(false)
        // Create the AlertDialog
        val alertDialog: AlertDialog = builder.show()
        // The message view exists only once the dialog is shown, hence the lookup after show(); it
        // is centered only if found.
        val messageText: TextView? = alertDialog.findViewById(android.R.id.message)
        messageText?.gravity = Gravity.CENTER
    }

    /**
     * Runs on every return to the screen, so the licence and switch states reflect changes made in
     * ChooseLicenceActivity or elsewhere.
     */
    override fun onStart() {
        super.onStart()

        updateLicenceInfo()
        presenter.refreshView()
    }

    /**
     * Disposes the presenter's subscriptions each time the screen stops.
     */
    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun openChooseLicence() {
        startActivity<ChooseLicenceActivity>()
    }
}
