/*
 * Base class for the app's screens. It wraps the context for ViewPump, and in onCreate it builds a
 * non-cancelable loading dialog and then runs Dagger injection. It also logs each lifecycle step
 * at error level and implements BaseView's loading and alert calls. The dialog exists only after
 * super.onCreate, so showLoading and hideLoading must not run before that. Alerts are skipped
 * while the activity is finishing, and onDestroy dismisses any loading dialog that is still shown.
 */
package co.taltevio.scannr.ui.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.taltevio.scannr.ui.login.LoginActivity
import co.taltevio.scannrapp.R
import dagger.android.AndroidInjection
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), BaseView {
    /**
     * Built in onCreate; reading it earlier throws because it is lateinit.
     */
    protected lateinit var loadingDialog: AlertDialog

    /**
     * Clearing the dim flag keeps the screen behind the spinner at full brightness.
     */
    private fun removeDimBehind() {
        loadingDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation in every subclass.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    override fun showLoading() {
        // The isShowing check prevents a second show, and isFinishing skips showing a dialog on an
        // activity that is closing.
        if (!loadingDialog.isShowing && !isFinishing) {
            loadingDialog.show()
        }
    }

    override fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Builds a new dialog on each call, so repeated calls stack alerts; OK cancels it.
     */
    override fun showAlert(title: String, message: String) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            with(builder) {
                setTitle(title)
                setMessage(message)
                // OK button that just closes the dialog
                setPositiveButton(resources.getString(R.string.alert_ok)) { dialog, _ -> dialog.cancel() }
                show()
            }
        }
    }

    /**
     * Shows the same dialog as showAlert; only the parameter names differ.
     */
    override fun showErrorAlert(errorTitle: String, errorMessage: String) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            with(builder) {
                setTitle(errorTitle)
                setMessage(errorMessage)
                // OK button that just closes the dialog
                setPositiveButton(resources.getString(R.string.alert_ok)) { dialog, _ -> dialog.cancel() }
                show()
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the task, so back from login cannot reach any
     * earlier screen.
     */
    open fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("onCreate(): ${javaClass.simpleName}")
        // Because it is not cancelable, back does not close the spinner; only hideLoading,
        // including the call in onDestroy, dismisses it.
        loadingDialog = with(
            AlertDialog.Builder(
                this
            )
        ) {
            setView(R.layout.view_loading)
            setCancelable(false)
            create()
        }
        // Injected fields are set only here, after super.onCreate, so subclasses can use them only
        // once this method has returned.
        AndroidInjection.inject(this)
        removeDimBehind()
    }

    protected fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back_black)
        // The toolbar arrow acts the same as the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onStart() {
        super.onStart()
        Timber.e("onStart(): ${javaClass.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("onResume(): ${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        Timber.e("onPause(): ${javaClass.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        Timber.e("onStop(): ${javaClass.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.e("onDestroy(): ${javaClass.simpleName}")
        // Dismisses the dialog so it is not left attached to the destroyed activity's window.
        hideLoading()
    }
}
