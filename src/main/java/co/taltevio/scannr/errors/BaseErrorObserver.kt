/*
 * Base for Completable subscribers. It adds each subscription to the optional CompositeDisposable,
 * passes errors to handleError and then hides loading. It implements only showError, so subclasses
 * provide onComplete, showNetworkError and showUnknownError.
 */
package co.taltevio.scannr.errors

import co.taltevio.scannr.di.results.handleError
import co.taltevio.scannr.ui.shared.BaseView
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannrapp.R

import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseErrorObserver(
        private val errorListener: BaseView,
        private val stringManager: StringFormatter,
        private val disposables: CompositeDisposable?
) : CompletableObserver, ErrorListener {

    override fun showError(error: String, code: Int) {
        errorListener.showErrorAlert(stringManager.format(R.string.alert_error_title), error)
        errorListener.hideLoading()
    }

    override fun onError(throwable: Throwable) {
        // hideLoading runs here even though showError already hides loading.
        handleError(throwable, this)
        errorListener.hideLoading()
    }

    override fun onSubscribe(d: Disposable) {
        // With a null container, the subscription is not tracked.
        disposables?.add(d)
    }
}
