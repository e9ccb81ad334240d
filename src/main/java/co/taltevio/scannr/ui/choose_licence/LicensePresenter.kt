/*
 * Drives the licence purchase screen: it turns the billing inventory and a stored expiry date into
 * button labels, option texts or licence details on LicenseView. The flow runs from
 * onProductsLoaded, which stores the in-app product, to buyThreeMonths/buyOneYear, which start the
 * store flow or reuse a purchase already owned. It then goes through
 * onPurchaseCompleted/onPurchaseRecovered to handlePurchase, which sends the purchase token to the
 * backend. That backend's expiry date is saved and the screen redrawn. Backend calls run on
 * ioScheduler, their results arrive on callbackScheduler, and dispose cancels any still pending.
 */
package co.taltevio.scannr.ui.choose_licence

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import co.taltevio.scannr.ScannrApp
import co.taltevio.scannr.analytics.EventTracker
import co.taltevio.scannr.license.api.PurchaseData
import co.taltevio.scannr.license.api.PurchaseRequest
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.scan.LicenceManager
import co.taltevio.scannr.di.statistics.PurchaseInteractor
import co.taltevio.scannr.ui.shared.AppFont
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Callable
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.Sku
import timber.log.Timber

/**
 * LicensePresenter handles the payment and displays license status to the user
 */
class LicensePresenter(
    private val view: LicenseView,
    private val preference: Preferences,
    private val stringManager: StringFormatter,
    private val purchaseInteractor: PurchaseInteractor,
    private val licenseChecker: LicenceManager,
    private val ioScheduler: Scheduler,
    private val callbackScheduler: Scheduler,
    private val firebaseManager: Analytics,
    private val campaignAnalytics: EventTracker
) {

    /**
     * Shared by the expiry text and both extension labels, so all dates on the screen read like
     * "Mar 05, 2025".
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")

    /**
     * Placeholder until onProductsLoaded stores the real in-app product; the buy methods look SKUs
     * up here and do nothing while the lookup returns null.
     */
    private var inventoryProducts: Inventory.Product = Inventory.Products.empty().get("inapp")

    /**
     * Holds the backend purchase subscriptions so dispose can cancel them; clear() leaves the
     * container reusable for later purchases.
     */
    private val disposables = CompositeDisposable()

    /**
     * Track which product the user selected for campaign analytics
     */
    private var selectedProductSku: String? = null

    /**
     * Shows the date the licence would reach if three months were bought now, counted from the
     * current expiry and not from today: expiry Jan 31 gives "Apr 30".
     */
    private fun threeMonthsExtendedLabel(expirationDate: DateTime): String {
        return stringManager.format(R.string.buy_license_extended_until) + "\n" + dateFormatter.print(expirationDate.plusMonths(3))
    }

    private fun oneYearExtendedLabel(expirationDate: DateTime): String {
        return stringManager.format(R.string.buy_license_extended_until) + "\n" + dateFormatter.print(expirationDate.plusYears(1))
    }

    private val noLicenseText: String
        get() = stringManager.format(R.string.buy_no_license)

    /**
     * Counts whole days from now, truncating partial ones: an expiry 36 hours away gives 1.
     */
    private fun daysUntil(expirationDate: DateTime): Int {
        return Days.daysBetween(DateTime(), expirationDate).days
    }

    /**
     * Shows the "apply licence" text when any purchase of this SKU exists, whatever its state.
     * Otherwise it shows the store price, or "?" when the inventory has no such SKU.
     */
    private fun purchaseButtonLabel(
        sku: String,
        products: Inventory.Product,
        purchases: List<Purchase>,
        stringManager: StringFormatter
    ): String {
        return if (purchases.any { it.sku == sku }) {
            stringManager.format(R.string.buy_apply_license)
        } else {
            products.getSku(sku)?.price ?: "?"
        }
    }

    /**
     * An owned purchase still in PURCHASED state goes straight to the backend instead of opening
     * the store again; only a fresh buy logs the selection event and launches the purchase flow.
     */
    private fun buyProduct(product: Sku, productName: String) {
        val purchase = inventoryProducts.getPurchaseInState(product, Purchase.State.PURCHASED)
        purchase?.let {
            handlePurchase(it)
            return
        }
        val bundle = Bundle()
        bundle.putString("productId", product.id.code)
        bundle.putString("productName", productName)
        firebaseManager.logEvent("select_license", bundle)
        view.launchPurchaseFlow(product)
    }

    /**
     * Shared end point for new and recovered purchases; the view's loading state stays up until
     * the backend answers.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Track purchase summary for campaign analytics
        val analyticsEventName = when (selectedProductSku) {
            "co.taltevio.scannrapp_3months" -> "license_3m"
            "co.taltevio.scannrapp_1year" -> "license_1y"
            else -> null
        }

        // The event fires only when a buy method set the SKU beforehand, so a recovered purchase
        // with no prior selection sends nothing; clearing it stops a later purchase from reusing
        // the choice.
        if (analyticsEventName != null) {
            campaignAnalytics.trackEvent(
                eventNameId = "af_purchase",
                eventValues = mapOf("licenseType" to analyticsEventName)
            )
            selectedProductSku = null
        }

        view.showLoading()

        // The purchase data is built inside fromCallable, so the backend request starts only on
        // subscription, on ioScheduler.
        val licenseSingle = Single.fromCallable(Callable { PurchaseData(productId = purchase.sku, token = purchase.token) })
            .flatMap { purchaseInteractor.purchase(PurchaseRequest(it)) }
            .subscribeOn(ioScheduler)
            .observeOn(callbackScheduler)

        // RxKotlin's Single.subscribeBy takes onError first, so the first block handles failures
        // and the second handles success.
        licenseSingle.subscribeBy(
            { error ->
                Timber.e(error)
                view.hideLoading()
                view.hideProgress()
                view.showPurchaseError(purchase)
            },
            { info ->
                val licenseExpiresAt: DateTime? = info.license?.licenceExpiresAt
                // A null expiry is stored as well, which makes refreshLicenseStatus later show the
                // purchase options; only a non-null date reaches the licence manager.
                preference.licenceExpiresAt = licenseExpiresAt
                licenseExpiresAt?.let { licenseChecker.setExpirationDate(it) }
                showLicenseInfo(licenseExpiresAt)
                view.showPurchaseResult(purchase)
                view.hideLoading()
            })
            .addTo(disposables)
    }

    private fun showLicenseInfo(expirationDate: DateTime?) {
        // Details appear only for a non-null date that is after now. Otherwise the screen falls back
        // to the purchase options.
        if (expirationDate != null && expirationDate.isAfterNow) {
            val formattedExpiration = expirationDate.toString(dateFormatter)
            val daysLeftUntilExpiration = daysUntil(expirationDate).toString()
            view.showLicenseDetails(
                expirationDate = formattedExpiration,
                daysLeft = daysLeftUntilExpiration,
                threeMonthsDetails = threeMonthsExtendedLabel(expirationDate),
                oneYearDetails = oneYearExtendedLabel(expirationDate),
                threeMonthsTitle = stringManager.format(R.string.license_three_months),
                oneYearTitle = stringManager.format(R.string.license_one_year)
            )
            return
        }
        // The bold font is loaded from the app's assets on each call that reaches this branch.
        val fontSpan = CalligraphyTypefaceSpan(
            Typeface.createFromAsset(
                ScannrApp.instance.assets,
                AppFont.FONT_BOLD.toString()
            )
        )
        val freeFor3MonthsText = SpannableStringBuilder("Unlimited scans for the period\nof 3 months in the Android app.")
        val freeFor1YearText = SpannableStringBuilder("Unlimited scans for the period\nof 1 year in the Android app.")
        // Indices 0 to 9 cover the word "Unlimited", so only that word gets the bold font.
        freeFor3MonthsText.setSpan(fontSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        freeFor1YearText.setSpan(fontSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        view.showThreeMonthsOption(stringManager.format(R.string.license_three_months), freeFor3MonthsText)
        view.showOneYearOption(stringManager.format(R.string.license_one_year), freeFor1YearText)
        view.showNoLicense(noLicenseText)
    }

    /**
     * Redraws from the stored expiry without any billing or network call.
     */
    fun refreshLicenseStatus() {
        showLicenseInfo(preference.licenceExpiresAt)
    }

    /**
     * The SKU is recorded before the lookup, so the purchase event can name it even though the
     * lookup may find nothing.
     */
    fun buyThreeMonths() {
        selectedProductSku = "co.taltevio.scannrapp_3months"
        inventoryProducts.getSku("co.taltevio.scannrapp_3months")?.let {
            buyProduct(it, it.title)
        }
    }

    /**
     * Must run before the buy methods can do anything, since it replaces the placeholder product
     * they search.
     */
    fun onProductsLoaded(products: Inventory.Products) {
        val inAppProducts = products.get("inapp")
        val purchases = inAppProducts.purchases
        inventoryProducts = inAppProducts
        if (!inAppProducts.supported) {
            view.showMessage(stringManager.format(R.string.buy_not_supported))
        }
        // Warns about an owned but unapplied purchase; buying that plan again sends it to the
        // backend instead of charging again.
        if (purchases.any { it.state == Purchase.State.PURCHASED }) {
            view.showMessage(stringManager.format(R.string.buy_unconsumed_purchase))
        }
        val threeMonthPlanLabel: String = purchaseButtonLabel(
            "co.taltevio.scannrapp_3months", inAppProducts, purchases, stringManager
        )
        val oneYearPlanLabel: String = purchaseButtonLabel(
            "co.taltevio.scannrapp_1year", inAppProducts, purchases, stringManager
        )
        view.showThreeMonthsPrice(threeMonthPlanLabel)
        view.showOneYearPrice(oneYearPlanLabel)
    }

    /**
     * Only logs; the view is not updated here.
     */
    fun onPurchaseError(responseCode: Int, e: Exception) {
        Timber.e(e, "Got purchase error from Google with response code: $responseCode")
    }

    fun onPurchaseCompleted(purchase: Purchase) {
        handlePurchase(purchase)
    }

    /**
     * Cancels a pending backend call, so its result never reaches the view.
     */
    fun dispose() {
        disposables.clear()
    }

    fun buyOneYear() {
        selectedProductSku = "co.taltevio.scannrapp_1year"
        inventoryProducts.getSku("co.taltevio.scannrapp_1year")?.let {
            buyProduct(it, it.title)
        }
    }

    /**
     * Treated exactly like a completed purchase.
     */
    fun onPurchaseRecovered(purchase: Purchase) {
        handlePurchase(purchase)
    }
}
