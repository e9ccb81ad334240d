/*
 * Shows the forgot-password screen and sends the typed email to ForgotPasswordPresenter when the
 * send button is tapped. The same button turns into a progress spinner while the request runs and
 * back when it ends, and stopping the activity cancels a pending request.
 */
package co.taltevio.scannr.ui.forgot_password

import android.os.Bundle
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import co.taltevio.scannr.ViewIds
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannr.ui.shared.HintFontEditText
import co.taltevio.scannrapp.R

/**
 * ForgotPasswordActivity is responsible for user flow if the user forgot his password and wants to change it
 */
class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    /**
     * Must be assigned before the first click; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ForgotPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_forgot_password)

        setupToolbar(findViewById(ViewIds.forgotPasswordToolbar))

        findViewById<CircularProgressButton>(ViewIds.btnSendPassword).setOnClickListener {

            // The email is read at click time, so the field's current text is what gets sent.
            val etEmailForgotPassword = findViewById<HintFontEditText>(ViewIds.etEmailForgotPassword)

            presenter.requestPasswordReset(etEmailForgotPassword.text.toString())
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancels a pending request, so a reply arriving after the screen stops shows nothing.
        presenter.dispose()
    }

    override fun showLoading() {
        findViewById<CircularProgressButton>(ViewIds.btnSendPassword).startAnimation()
    }

    override fun hideLoading() {
        findViewById<CircularProgressButton>(ViewIds.btnSendPassword).revertAnimation()
    }
}
