/*
 * Checks the login input, then sends the credentials with the stored device token through the user
 * interactor. On success it saves the account token and email, records analytics and user
 * properties, and tells the view to open the scan screen. The request is subscribed on the IO
 * scheduler and observed on the callback scheduler. The observer receives the shared composite
 * disposable that dispose() clears.
 */
package co.taltevio.scannr.ui.login

import co.taltevio.scannr.errors.BaseSingleObserver
import co.taltevio.scannr.license.api.User
import co.taltevio.scannr.license.api.UserResponse
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.UserInteractor
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LoginPresenter(
    private val view: LoginView,
    private val loginInteractor: UserInteractor,
    private val ioScheduler: Scheduler,
    private val callbackScheduler: Scheduler,
    private val preference: Preferences,
    private val stringManager: StringFormatter,
    private val firebaseManager: Analytics
) {
    private val disposables = CompositeDisposable()

    /**
     * Tests only for length zero, so whitespace-only input such as a single space passes
     * validation.
     */
    private fun String.isEmpty() = this.length == 0

    fun onForgotPasswordClick() {
        view.navigateToForgotPassword()
    }

    fun login(email: String, password: String) {
        // Branches are checked in order: a missing email is reported first, and only one alert is
        // shown per attempt.
        when {
            email.isEmpty() -> view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.login_error_no_email))
            password.isEmpty() -> view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.login_error_no_password))
            else -> {
                // Loading starts only after both fields pass the checks.
                view.showLoading()

                // Read once and used both in the request and as the deviceId user property.
                val deviceAccessToken = preference.deviceAccessToken

                loginInteractor
                    .login(
                        User(
                            email,
                            password,
                            deviceAccessToken))
                    .subscribeOn(ioScheduler)
                    .observeOn(callbackScheduler)
                    .subscribe(object : BaseSingleObserver<UserResponse>(view, stringManager, preference,
                        disposables, firebaseManager) {
                        override fun onSuccess(user: UserResponse) {
                            // Null fields in the response are stored as empty strings.
                            preference.accountToken = user.token.orEmpty()
                            preference.accountEmail = user.email.orEmpty()

                            firebaseManager.logEvent("login")

                            firebaseManager.setUserProperty("deviceId",
                                deviceAccessToken)

                            // Skipped when no send URL is stored. Otherwise the value is the URL's
                            // top private domain, which is the host without its subdomains, or
                            // null if the URL fails to parse.
                            if (preference.sendScansUrl != "") {
                                firebaseManager.setUserProperty(
                                    "postDomain",
                                    preference.sendScansUrl.toHttpUrlOrNull()?.topPrivateDomain()
                                )
                            }
                            // The flag is sent as the text "true" or "false".
                            firebaseManager.setUserProperty("bouncerMode",
                                preference.isAgeLimitSet.toString())

                            // The loading state is reverted before navigating, so it is reset even
                            // when the screen finishes with a result.
                            view.hideLoading()
                            view.navigateToScan()
                        }
                    })
            }
        }


    }

    fun onRegisterClick() {
        view.navigateToRegister()
    }

    fun dispose() {
        // clear disposes the tracked subscriptions but leaves the composite usable, so a later
        // login can still be tracked.
        disposables.clear()
    }

}
