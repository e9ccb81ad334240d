/*
 * Registration screen that passes the email and both password fields to an injected presenter and
 * performs the navigation it requests. The register button doubles as the loading indicator, and
 * onStop asks the presenter to clear its subscriptions.
 */
package co.taltevio.scannr.ui.register

import android.os.Bundle
import co.taltevio.scannr.ui.scan.ScanActivity
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity(), RegisterView {

    @Inject
    lateinit var presenter: RegisterPresenter

    override fun hideLoading() {
        btnRegister.revertAnimation()
    }

    override fun navigateToScan() {
        // Unlike login, this starts the scan screen without clearing the task or finishing, so
        // this screen stays in the back stack.
        startActivity<ScanActivity>()
    }

    override fun closeScreen() {
        // Triggered by the login link; finishing returns to the screen below in the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)

        setupToolbar(registerToolbar)

        btnRegister.setOnClickListener {
            presenter.register(etRegisterEmail.text.toString(),
                etRegisterNewPassword.text.toString(),
                etRegisterConfirmPassword.text.toString())
        }

        textLogin.setOnClickListener {
            presenter.onLoginLinkClick()
        }

    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun showLoading() {
        btnRegister.startAnimation()
    }
}
