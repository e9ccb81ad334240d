/*
 * Decides where the splash screen leads and checks owned purchases before going home.
 * onSplashShown logs a one-time first_open event, then the stored account token chooses between
 * login and a product query by the view, whose result comes back through onProductsLoaded.
 * Purchased in-app items go to the purchase interactor on the io scheduler. Each answer saves the
 * licence expiry and shows its purchase on the callback scheduler, and home opens one second after
 * the stream ends or fails.
 */
package co.taltevio.scannr.ui.splash

import co.taltevio.scannr.analytics.EventTracker
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.PurchaseInteractor
import co.taltevio.scannr.license.api.PurchaseData
import co.taltevio.scannr.license.api.PurchaseRequest
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashPresenter(private val view: SplashView,
                               private val preferences: Preferences,
                               private val purchaseInteractor: PurchaseInteractor,
                               private val ioScheduler: Scheduler,
                               private val callbackScheduler: Scheduler,
                               private val campaignAnalytics: EventTracker) {
    /**
     * Holds the verification subscription so dispose() can drop it; clear() leaves the container
     * usable for a later run.
     */
    private val disposables = CompositeDisposable()

    private fun proceed() {
        checkNextScreen()
    }

    private fun routeToNextScreen() {
        // A non-empty token loads the products on the way home; an empty token goes to login.
        if (preferences.accountToken.isNotEmpty()) {
            view.loadProducts()
        } else {
            view.openLogin()
        }
    }

    fun onSplashShown() {
        // The flag is written right after tracking, so first_open is sent once per stored
        // preferences, not once per launch.
        if (!preferences.isFirstTimeEventCalled) {
            campaignAnalytics.trackEvent("first_open")
            preferences.isFirstTimeEventCalled = true
        }
        proceed()
    }

    fun checkNextScreen() {
        routeToNextScreen()
    }

    fun onProductsLoaded(products: Inventory.Products) {
        val skus = products.get("inapp")

        //Verify purchases
        val purchases = skus.purchases.filter {
            it.state == Purchase.State.PURCHASED
        }

        // With nothing purchased there is nothing to verify, so home opens at once without the
        // one-second wait.
        if (purchases.isEmpty()) {
            view.openHome()
        } else {
            verifyPurchases(purchases) {
                callbackScheduler.scheduleDirect({
                    view.openHome()
                }, 1, TimeUnit.SECONDS)
            }
        }
    }

    fun dispose() {
        disposables.clear()
    }

    private fun verifyPurchases(purchases: List<Purchase>, onComplete: () -> Unit) {
        // Each purchase is paired with its request so an answer stays matched to it even though
        // flatMap may emit out of order.
        disposables.add(
            Observable.fromIterable(purchases)
                      .map { it to PurchaseData(productId = it.sku, token = it.token) }
                      .flatMap {
                          purchaseInteractor.purchase(PurchaseRequest(it.second))
                                            .toObservable()
                                            .map { response -> it.first to response }
                      }
                      .subscribeOn(ioScheduler)
                      .observeOn(callbackScheduler)
                      .subscribe({ purchasePair ->
                          val (purchase, response) = purchasePair
                          // A response without a licence stores null, so the last response handled
                          // decides the saved expiry.
                          val expiresAt = response.license?.licenceExpiresAt
                          preferences.licenceExpiresAt = expiresAt
                          view.showPurchase(purchase)
                      }, { error ->
                          Timber.e(error)
                          // An error ends the whole stream and later answers are dropped, but home
                          // still opens.
                          onComplete()
                      }, { onComplete() })
        )
    }
}
