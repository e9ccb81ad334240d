/*
 * Checks the registration input, then sends the email, the new password and the stored device
 * token as a register request. On success it stores the account token and email, logs a register
 * event and tells the view to open the scan screen. The request runs on the IO scheduler with
 * results observed on the callback scheduler. dispose() clears the composite disposable that is
 * handed to the observer.
 */
package co.taltevio.scannr.ui.register

import co.taltevio.scannr.errors.BaseSingleObserver
import co.taltevio.scannr.license.api.RegisterRequest
import co.taltevio.scannr.license.api.User
import co.taltevio.scannr.license.api.UserResponse
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.ProfileInteractor
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class RegisterPresenter(
    private val view: RegisterView,
    private val registerInteractor: ProfileInteractor,
    private val ioScheduler: Scheduler,
    private val callbackScheduler: Scheduler,
    private val preference: Preferences,
    private val stringManager: StringFormatter,
    private val firebaseManager: Analytics
) {
    private val disposables = CompositeDisposable()

    /**
     * Tests only for length zero, so a password of just spaces passes.
     */
    private fun String.isEmpty() = this.length == 0

    fun onLoginLinkClick() {
        view.closeScreen()
    }

    fun register(email: String, newPassword: String, confirmedPassword: String) {
        when {
            email.isEmpty() -> view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.register_error_no_email))
            // An empty value in either password field gives the same no-password alert.
            newPassword.isEmpty() || confirmedPassword.isEmpty() -> view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.register_error_no_password))
            else -> {
                // Loading starts before the match check, so the mismatch branch must hide it
                // again.
                view.showLoading()

                // The comparison is exact and case-sensitive: "Abc1" and "abc1" fail here.
                if (newPassword != confirmedPassword) {
                    view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.register_error_passwords_dont_match))
                    view.hideLoading()
                    // The return leaves register entirely, so no request is sent.
                    return
                }

                // Only the new password goes into the request; the confirmation is used only for
                // the check above.
                val deviceAccessToken = preference.deviceAccessToken

                registerInteractor
                    .register(RegisterRequest(User(email, newPassword, deviceAccessToken)))
                    .subscribeOn(ioScheduler)
                    .observeOn(callbackScheduler)
                    .subscribe(object : BaseSingleObserver<UserResponse>(view, stringManager, preference,
                        disposables, firebaseManager) {
                        override fun onSuccess(user: UserResponse) {
                            // Null response fields are stored as empty strings.
                            preference.accountToken = user.token.orEmpty()
                            preference.accountEmail = user.email.orEmpty()

                            firebaseManager.logEvent("register")
                            // Unlike login, no user properties are set after registering.
                            view.hideLoading()
                            view.navigateToScan()

                        }
                    })
            }
        }

    }

    fun dispose() {
        // clear disposes pending requests but keeps the composite reusable for later calls.
        disposables.clear()
    }

}
