/*
 * Checks the email and asks the user service to send a password reset. The request runs on
 * ioScheduler and its result comes back on callbackScheduler. On success it shows the server's
 * notice and ends the loading state. Failures go to BaseSingleObserver, which receives the view,
 * formatter, preferences, disposables and analytics, so this presenter handles only the success
 * case.
 */
package co.taltevio.scannr.ui.forgot_password

import co.taltevio.scannr.errors.BaseSingleObserver
import co.taltevio.scannr.license.api.ForgotPasswordRequest
import co.taltevio.scannr.license.api.ForgotPasswordResponse
import co.taltevio.scannr.license.api.ForgotPasswordUser
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.UserLookup
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * ForgotPasswordPresenter manages the events from ForgotPasswordActivity
 */
class ForgotPasswordPresenter(
    private val view: ForgotPasswordView,
    private val forgotPasswordInteractor: UserLookup,
    private val ioScheduler: Scheduler,
    private val callbackScheduler: Scheduler,
    private val preference: Preferences,
    private val stringManager: StringFormatter,
    private val firebaseManager: Analytics
) {

    private val disposables = CompositeDisposable()

    /**
     * Only an exactly empty string is refused before the network; an address of spaces is sent as
     * typed.
     */
    fun requestPasswordReset(email: String) {

        if (email.isEmpty()) {
            view.showErrorAlert(
                stringManager.format(R.string.alert_error_title),
                stringManager.format(R.string.forgot_password_error_no_email)
            )
            return
        }

        view.showLoading()

        forgotPasswordInteractor.requestPasswordReset(ForgotPasswordRequest(ForgotPasswordUser(email)))
            .subscribeOn(ioScheduler)
            .observeOn(callbackScheduler)
            .subscribe(object : BaseSingleObserver<ForgotPasswordResponse>(view, stringManager, preference, disposables, firebaseManager) {

                override fun onSuccess(user: ForgotPasswordResponse) {

                    // A missing notice becomes an empty message, so the success title still
                    // appears.
                    view.showAlert(
                        stringManager.format(R.string.forgot_password_notice_title_success),
                        user.notice.orEmpty()
                    )
                    // Loading ends only after the alert is shown; on failure, ending it depends on
                    // BaseSingleObserver.
                    view.hideLoading()
                }
            })
    }

    /**
     * Clears the shared container passed to the observer, cancelling any request it holds.
     */
    fun dispose() {
        disposables.clear()
    }
}
