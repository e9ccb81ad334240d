/*
 * Runs the settings screen for sending scan results to a web service. It passes the switch, field
 * and button clicks to SendScanPresenter, which calls back through the SendScanView methods to set
 * switches, field text, visibility and the test button's look. The activity keeps one piece of
 * state, hasUnsavedChanges. The click handlers set or clear it, and onBackPressed reads it to
 * decide whether to ask before leaving. Settings are loaded on each onStart and pending test
 * requests are dropped on each onStop, so the presenter's work follows the screen's visible
 * lifetime.
 */
package co.taltevio.scannr.ui.send_scan_results

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_send_scan.*

class SendScanActivity : BaseActivity(), SendScanView {
    @Inject
    lateinit var  presenter: SendScanPresenter

    // Becomes true after a switch or field click and false after a save or after turning sending
    // off. Only the back-button path reads it, and it is not kept across recreation.
    private var hasUnsavedChanges = false

    companion object {
        /**
         * A stateless listener kept in the companion, so the No button holds no reference to the
         * activity. It only cancels the dialog.
         */
        private object CancelDialogListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                di.cancel()
            }
        }
    }

    // Setting isChecked from code does not fire the click listener bound below, so updates driven
    // by the presenter do not loop back into onSendScanToggled. The same holds for
    // setBasicAuthEnabled.
    override fun setSendEnabled(send: Boolean) {
        sendScanSwitch.isChecked = send
    }

    private fun bindClickListeners() {
        // The presenter has already written the new flag to preferences when this runs. Turning
        // sending on still needs a save for the URL. Turning it off is finished at once, so the
        // save button and the unsaved flag are cleared.
        sendScanSwitch.setOnClickListener {
            presenter.onSendScanToggled(sendScanSwitch.isChecked)
            if(sendScanSwitch.isChecked) {
                btnSaveSendScanSettings.isEnabled = true
                hasUnsavedChanges = true
            } else {
                btnSaveSendScanSettings.isEnabled = false
                hasUnsavedChanges = false
            }
        }
        // Either direction marks a change and enables saving, unlike the send switch, which clears
        // both when turned off.
        basicAuthenticationSwitch.setOnClickListener {
            presenter.onBasicAuthToggled(basicAuthenticationSwitch.isChecked)
            btnSaveSendScanSettings.isEnabled = true
            hasUnsavedChanges = true
        }
        // A click on any of the three fields counts as a change even if no text is typed, and it
        // resets the test button label. The first tap on an unfocused field only focuses it, so
        // gaining focus counts as that click.
        for (field in listOf(etServiceUrl, etServicePassword, etServiceUsername)) {
            field.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) view.performClick() }
        }
        // All three fields call onUrlFieldClicked, whose only effect is to reset the test button.
        etServiceUrl.setOnClickListener {
            presenter.onUrlFieldClicked()
            btnSaveSendScanSettings.isEnabled = true
            hasUnsavedChanges = true
        }
        etServicePassword.setOnClickListener {
            presenter.onUrlFieldClicked()
            btnSaveSendScanSettings.isEnabled = true
            hasUnsavedChanges = true
        }

        etServiceUsername.setOnClickListener {
            presenter.onUrlFieldClicked()
            btnSaveSendScanSettings.isEnabled = true
            hasUnsavedChanges = true
        }
        // Tests the text typed now, not the saved settings. The credentials are always passed, but
        // the presenter drops them when the auth switch is off.
        btnTestRequest.setOnClickListener {
            val url = etServiceUrl.text.toString()
            val username = etServiceUsername.text.toString()
            val password = etServicePassword.text.toString()
            presenter.testConnection(url,username,password, basicAuthenticationSwitch.isChecked)
        }
        // The presenter saves synchronously, so the animation is started and reverted within the
        // same click.
        btnSaveSendScanSettings.setOnClickListener {
            btnSaveSendScanSettings.startAnimation()
            val url = etServiceUrl.text.toString()
            val username = etServiceUsername.text.toString()
            val userPassword = etServicePassword.text.toString()
            presenter.saveServiceSettings(url, username, userPassword)
            // Cleared whatever the outcome. An empty URL makes the presenter clear the stored URL
            // and turn sending off instead of saving, yet the screen still counts as saved.
            hasUnsavedChanges = false
            btnSaveSendScanSettings.isEnabled = false
            btnSaveSendScanSettings.revertAnimation()

        }
    }
    // The failure background is set at once, while the failure label is applied in the revert
    // callback, after the loading animation ends.
    override fun showTestFailed() {
        btnTestRequest.background = ScannrApp.instance.getDrawable(R.drawable.btn_background_test_url_invalid)
        btnTestRequest.revertAnimation {
            btnTestRequest.setText(R.string.send_scanning_results_test_failed)
        }
    }

    // Returns the button to its idle look and label. The presenter calls this on every switch
    // toggle, field click and settings load, so an old pass or fail result is not shown for
    // changed input.
    override fun resetTestButton() {
        btnTestRequest.background = ScannrApp.instance.getDrawable(R.drawable.btn_background_test_url)
        btnTestRequest.setText(R.string.send_scanning_results_send_test_request)
    }

    override fun setBasicAuthEnabled(enabled: Boolean) {
        basicAuthenticationSwitch.isChecked = enabled
    }

    // Shows the credential fields. hideCredentials hides them again.
    override fun showCredentials() {
        etServicePassword.visibility = View.VISIBLE
        etServiceUsername.visibility= View.VISIBLE
    }

    override fun showLoading() {
        btnTestRequest.startAnimation()

    }

    // Hides the URL, auth, test and save controls. showServiceSettings restores them.
    override fun hideServiceSettings() {
        etServiceUrl.visibility = View.GONE
        basicAuthenticationLayout.visibility = View.GONE
        btnTestRequest.visibility = View.GONE
        btnSaveSendScanSettings.visibility = View.GONE
    }
    override fun showServiceSettings() {
        etServiceUrl.visibility = View.VISIBLE
        basicAuthenticationLayout.visibility = View.VISIBLE
        btnTestRequest.visibility = View.VISIBLE
        btnSaveSendScanSettings.visibility = View.VISIBLE
    }

    override fun hideCredentials() {
        etServicePassword.visibility = View.GONE
        etServiceUsername.visibility= View.GONE
    }

    override fun setCredentials(username: String, password: String) {
        etServiceUsername.setText(username)
        etServicePassword.setText(password)
    }

    override fun setServiceUrl(url: String) {
        etServiceUrl.setText(url)
    }

    // Yes leaves the screen without saving, and No only closes the dialog and keeps the edits.
    fun showExitDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle(resources.getString(R.string.send_scanning_results_exit))
        alertDialog.setMessage(resources.getString(R.string.send_scanning_results_alert_message))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            resources.getString(R.string.alert_yes),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    // Calls the base onBackPressed directly, bypassing the override below so the
                    // dialog is not shown again.
                    super@SendScanActivity.onBackPressed()
                }
            })
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            resources.getString(R.string.alert_no),
            CancelDialogListener
        )
        alertDialog.show()
    }
    override fun onBackPressed() {
        if(hasUnsavedChanges)
            showExitDialog()
        else
            super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_scan)
        setupToolbar(sendScanToolbar)
        // Saving starts disabled and is enabled only by a click that marks a change.
        btnSaveSendScanSettings.isEnabled = false
        bindClickListeners()
    }

    // Runs on each return to the screen, so the switches, fields and visibility are rebuilt every
    // time from preferences and the database.
    override fun onStart() {
        super.onStart()
        presenter.loadSettings()
    }

    override fun showTestPassed() {
        btnTestRequest.background = ScannrApp.instance.getDrawable(R.drawable.btn_background_test_url)
        btnTestRequest.revertAnimation {
        btnTestRequest.setText(R.string.send_scanning_results_test_completed_successfully) }
    }

    override fun onStop() {
        super.onStop()
        // Drops a test request still in flight, so its result cannot reach the view after the
        // screen is hidden.
        presenter.dispose()
    }
}
