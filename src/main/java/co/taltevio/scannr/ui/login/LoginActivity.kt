/*
 * Login screen that passes the typed email and password and the link taps to an injected
 * presenter, then carries out the navigation the presenter asks for. onCreate inflates the layout
 * before it wires the listeners. The login button also serves as the loading indicator. onStop
 * asks the presenter to dispose of its subscriptions, so a request still running when the screen
 * stops is cleared together with the others.
 */
package co.taltevio.scannr.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import co.taltevio.scannr.ui.forgot_password.ForgotPasswordActivity
import co.taltevio.scannr.ui.register.RegisterActivity
import co.taltevio.scannr.ui.scan.ScanActivity
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannr.ui.shared.NoUnderlineSpan
import co.taltevio.scannr.utils.buildSpannable
import co.taltevio.scannrapp.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity
import timber.log.Timber

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Must run after setContentView, because the synthetic view properties are looked up in the
     * inflated layout and are null before it.
     */
    private fun setupListeners() {
        btnLogin.setOnClickListener {
            // Raw field text is passed without trimming; the presenter does the empty checks.
            presenter.login(etEmail.text.toString(), etPassword.text.toString())
        }

        textRegister.setOnClickListener {
            presenter.onRegisterClick()
        }

        textForgotPassword.setOnClickListener {
            presenter.onForgotPasswordClick()
        }

        // One spannable holds the disclaimer text, the privacy policy link, the word for "and",
        // then the terms link. All of it sits inside a span that removes link underlines.
        textDisclaimer.text = buildSpannable {

                span(NoUnderlineSpan()) {
                    +getString(R.string.login_disclaimer)
                    +" "
                    // A tap logs the click and opens the span's URL in a browser through Anko's
                    // browse.
                    url("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID", {
                        Timber.d("Clicked on PP URL")
                        browse(it.url)
                        false
                    }) {
                        +getString(R.string.settings_privacy_policy)
                    }
                    +" "
                    +getString(R.string.and)
                    +" "
                    url("https://www.iubenda.com/terms-and-conditions/YOUR_POLICY_ID", {
                        browse(it.url)
                        false
                    }) {
                        +getString(R.string.settings_tos)
                    }
                }
            }
            .build()

        // Link color is set on the TextView because the spans themselves don't set one here.
        textDisclaimer.setLinkTextColor(ContextCompat.getColor(this, R.color.color_hot_pink))
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable URL
        // spans.
        textDisclaimer.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showLoading() {
        btnLogin.startAnimation()
    }

    override fun hideLoading() {
        btnLogin.revertAnimation()
    }

    override fun navigateToScan() {
        // When opened for a result, hand control back to the caller instead of starting a new task
        if (intent.getBooleanExtra("setResult", false)) {
            setResult(Activity.RESULT_OK, Intent(this, ScanActivity::class.java))
            finish()
        } else {
            val intent = Intent(this, ScanActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK, and here it removes the login
            // screen from the task, so Back from the scan screen can't return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        setupListeners()
    }

    override fun onStop() {
        super.onStop()
        // Because this is tied to onStop and not onDestroy, opening the register or
        // forgot-password screen also clears any pending login.
        presenter.dispose()
    }

    override fun navigateToForgotPassword() {
        startActivity<ForgotPasswordActivity>()
    }

    override fun navigateToRegister() {
        startActivity<RegisterActivity>()
    }
}
