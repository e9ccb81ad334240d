package co.taltevio.scannr.ui.splash

import org.solovyev.android.checkout.Purchase

/**
 * Screens reached from SplashPresenter, plus display of a verified purchase.
 */
interface SplashView {
    fun openHome()
    fun openWelcome()
    fun showPurchase(purchase: Purchase)
    fun openLogin()
}
