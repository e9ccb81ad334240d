package co.taltevio.scannr.errors

import co.taltevio.scannr.di.results.handleError
import co.taltevio.scannr.ui.shared.BaseView
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannrapp.R

import i.b.d_2

/**
 * Leaves showNetworkError and showUnknownError to subclasses. A null disposables means
 * subscriptions are not tracked for disposal.
 */
abstract class BaseErrorObserver(
        private val errorListener: BaseView,
        private val stringManager: StringFormatter,
        private val disposables: i.b.z.a?
) : d_2, ErrorListener {

    override fun showError(error: String, code: Int) {
        errorListener.showErrorAlert(stringManager.format(R.string.alert_error_title), error)
        errorListener.hideLoading()
    }

    override fun onError(throwable: Throwable) {
        handleError(throwable, this)
        // hideLoading runs after handling, so loading is hidden even if the chosen listener method
        // does not hide it.
        errorListener.hideLoading()
    }

    override fun onSubscribe(d: i.b.z.b) {
        disposables?.c(d)
    }
}
