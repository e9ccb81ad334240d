package co.taltevio.scannr.ui.splash

import org.solovyev.android.checkout.Purchase

/**
 * Screens reached from SplashPresenter, the product query before home, and display of a verified
 * purchase.
 */
interface SplashView {
    fun openHome()
    fun openLogin()
    fun showPurchase(purchase: Purchase)
    fun loadProducts()
}
