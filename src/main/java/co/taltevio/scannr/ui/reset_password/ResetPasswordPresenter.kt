/*
 * Checks the two password entries and sends a reset request with the token taken from the link.
 * The request only goes out when both entries are non-empty and equal, and a token is set;
 * extractToken must therefore run before resetPassword. Work runs on ioScheduler and results
 * arrive on callbackScheduler. On success the returned account token and email are saved, an
 * analytics event is logged, and the view opens scanning. Failures go to BaseSingleObserver.
 */
package co.taltevio.scannr.ui.reset_password

import android.net.Uri
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.SubscriptionInteractor
import co.taltevio.scannr.errors.BaseSingleObserver
import co.taltevio.scannr.license.api.ResetPasswordRequest
import co.taltevio.scannr.license.api.ResetPasswordUser
import co.taltevio.scannr.license.api.UserResponse
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class ResetPasswordPresenter(
        private val view: ResetPasswordView,
        private val resetPasswordInteractor: SubscriptionInteractor,
        private val ioScheduler: Scheduler,
        private val callbackScheduler: Scheduler,
        private val preference: Preferences,
        private val stringManager: StringFormatter,
        private var firebaseManager: Analytics
) {

    /**
     * Shared with each request's observer and cleared by dispose, which the activity calls in
     * onStop.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays uninitialized until extractToken runs, and each later call replaces it.
     */
    lateinit var token: String

    fun resetPassword(newPassword: String, confirmPassword: String) {
        // If either field is empty, only an alert is shown; the loading animation never starts.
        if (newPassword.isNotEmpty() && confirmPassword.isNotEmpty()) {
            view.showLoading()
            // Loading has already started at this point, so the mismatch branch has to call
            // hideLoading.
            if (newPassword == confirmPassword) {
                // Without a reset link there is no token, so nothing is sent.
                if (!::token.isInitialized) {
                    view.hideLoading()
                    return
                }
                resetPasswordInteractor.resetPassword(ResetPasswordRequest(ResetPasswordUser(newPassword, confirmPassword, token)))
                        .subscribeOn(ioScheduler)
                        .observeOn(callbackScheduler)
                        .subscribe(object : BaseSingleObserver<UserResponse>(view, stringManager, preference, disposables, firebaseManager) {
                            override fun onSuccess(user: UserResponse) {
                                // A null token or email is saved as an empty string.
                                preference.accountToken = user.token.orEmpty()
                                preference.accountEmail = user.email.orEmpty()
                                firebaseManager.logEvent("password_reset")
                                view.hideLoading()
                                view.openScan()
                            }
                        })
            } else {
                view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.register_error_passwords_dont_match))
                view.hideLoading()
            }
        } else {
            view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.register_error_no_password))
        }
    }

    fun dispose() {
        disposables.clear()
    }

    // The reset token is the last path segment of the link
    fun extractToken(url: Uri){
        // For a path such as /reset/abc123 the segments are reset and abc123, so the token is
        // abc123; a URI with no path segments gives index -1 and the lookup throws.
        token = url.pathSegments[url.pathSegments.size - 1]
    }


}
