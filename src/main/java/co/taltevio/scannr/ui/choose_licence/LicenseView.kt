/*
 * Lists what LicensePresenter needs from the licence screen. Its methods show licence details or
 * purchase options with prices, report purchase results and errors, toggle progress, and start the
 * store purchase flow for a chosen SKU.
 */
package co.taltevio.scannr.ui.choose_licence

import android.text.SpannableStringBuilder
import co.taltevio.scannr.ui.shared.BaseView
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.Sku

/**
 * Provides all the functionalities for the licence screen
 */
interface LicenseView : BaseView {
    /**
     * All values arrive already formatted as text, so implementations only place them.
     */
    fun showLicenseDetails(
        expirationDate: String,
        daysLeft: String,
        threeMonthsDetails: String,
        oneYearDetails: String,
        threeMonthsTitle: String,
        oneYearTitle: String
    )

    fun showNoLicense(text: String)

    fun showOneYearPrice(label: String)

    fun showThreeMonthsPrice(label: String)

    fun showPurchaseError(purchase: Purchase)

    fun showPurchaseResult(purchase: Purchase)

    fun showMessage(message: String)

    fun showThreeMonthsOption(title: String, description: SpannableStringBuilder)

    fun showOneYearOption(title: String, description: SpannableStringBuilder)

    fun hideProgress()

    /**
     * Called only for a SKU with no owned purchase in PURCHASED state.
     */
    fun launchPurchaseFlow(product: Sku)
}
