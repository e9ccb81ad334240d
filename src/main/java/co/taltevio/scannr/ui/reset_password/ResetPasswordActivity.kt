/*
 * Screen where the user types a new password twice and submits it through the injected presenter.
 * Each time the screen starts, the "password_reset" link is read from the current intent and
 * passed to the presenter to pull out the token. The presenter calls back into this class to
 * animate the button and to move on to scanning. Stopping the screen clears the presenter's
 * subscriptions.
 */
package co.taltevio.scannr.ui.reset_password

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import co.taltevio.scannr.ui.scan.ScanActivity
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_reset_password.*
import timber.log.Timber

class ResetPasswordActivity : BaseActivity(), ResetPasswordView {

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        setupToolbar(resetPasswordToolbar)
        btnResetPassword.setOnClickListener {
            presenter.resetPassword(
                    etNewPasswordInRP.text.toString(),
                    etConfirmNewPasswordInRP.text.toString()
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the next onStart read the link from the newest intent,
        // not the one that first created the activity.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the token is taken again from the
        // current link each time.
        val url = intent.getStringExtra("password_reset")
        if (url != null) {
            val uri = Uri.parse(url)
            presenter.extractToken(uri)
        } else {
            Timber.i("Password reset: url is null!")
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun showLoading() {
        btnResetPassword.startAnimation()
    }

    override fun hideLoading() {
        btnResetPassword.revertAnimation()
    }

    override fun openScan() {
        val startIntent = Intent(this, ScanActivity::class.java)
        // Together with NEW_TASK, this makes the scan screen the only activity in a new task, so
        // Back cannot return here.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(startIntent)
    }
}
