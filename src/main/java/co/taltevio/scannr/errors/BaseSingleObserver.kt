/*
 * Base for Single subscribers that shows every error category as an alert on the BaseView, with
 * text taken from string resources, and then hides loading. Subscriptions go into the optional
 * CompositeDisposable. Errors pass through handleError, which chooses one of the three show
 * methods below, so subclasses only need onSuccess.
 */
package co.taltevio.scannr.errors

import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.results.handleError
import co.taltevio.scannr.ui.shared.BaseView
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseSingleObserver<T>(
        private val errorListener: BaseView,
        private val stringManager: StringFormatter,
        preferenceManager: Preferences,
        private val disposables: CompositeDisposable?,
        firebaseManager: Analytics
) : SingleObserver<T>, ErrorListener {

    /**
     * Title and message come from resources; the throwable itself is not shown to the user.
     */
    override fun showNetworkError(throwable: Throwable) {
        errorListener.showErrorAlert(stringManager.format(R.string.alert_network_error_title), stringManager.format(R.string.alert_network_error_message))
        errorListener.hideLoading()
    }

    /**
     * Shows the server message unchanged under the generic error title.
     */
    override fun showError(error: String, code: Int) {
        errorListener.showErrorAlert(stringManager.format(R.string.alert_error_title), error)
        errorListener.hideLoading()
    }

    /**
     * Used both for unparseable HTTP errors and for any other non-network failure.
     */
    override fun showUnknownError(throwable: Throwable) {
        errorListener.showErrorAlert(stringManager.format(R.string.alert_error), stringManager.format(R.string.alert_unknown_error_message))
        errorListener.hideLoading()
    }

    /**
     * Loading is hidden again after the chosen show method has already hidden it.
     */
    override fun onError(throwable: Throwable) {
        handleError(throwable, this)
        errorListener.hideLoading()
    }

    override fun onSubscribe(d: Disposable) {
        disposables?.add(d)
    }
}
