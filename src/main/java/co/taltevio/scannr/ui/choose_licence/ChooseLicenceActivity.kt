/*
 * Shows the licence plans and runs in-app purchases through an ActivityCheckout that onCreate
 * starts and onDestroy stops. Each time the activity starts, it asks the presenter to refresh
 * licence status and loads owned purchases plus the SubscriptionSkus products, which it hands to
 * the presenter. The presenter answers through the LicenseView methods: it fills prices and plan
 * texts, starts a purchase flow, reports errors or has a finished purchase consumed. Purchase-flow
 * results arrive in onActivityResult, pass into checkout and reach the listener set in
 * launchPurchaseFlow.
 */
package co.taltevio.scannr.ui.choose_licence

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import co.taltevio.scannr.subscription.SubscriptionSkus
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_choose_licence.*
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.Sku
import timber.log.Timber

class ChooseLicenceActivity : BaseActivity(), LicenseView {

    /**
     * Assigned in onCreate; onStart, onActivityResult and onDestroy read it, so any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var checkout: ActivityCheckout

    @Inject
    lateinit var billing: Billing

    @Inject
    lateinit var presenter: LicensePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_licence)

        setupToolbar(chooseLicenceToolbar)

        // button listeners for payment skus
        btnMonths.setOnClickListener {
            presenter.buyThreeMonths()
            lockPurchaseButtons()
        }

        btnYear.setOnClickListener {
            presenter.buyOneYear()
            lockPurchaseButtons()
        }

        checkout = Checkout.forActivity(this, billing)
        checkout.start()
    }

    override fun onDestroy() {
        checkout.stop()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the activity becomes visible, so licence status and inventory reload
        // after every stop.
        presenter.refreshLicenseStatus()
        queryInventory()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checkout has to see the result first so that purchase-flow outcomes reach the
        // RequestListener passed in launchPurchaseFlow.
        checkout.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Disables both buttons whichever one was tapped, then a post on btnMonths re-enables both
     * 1000 ms later, so taps during that second are ignored.
     */
    private fun lockPurchaseButtons() {
        setPurchaseButtonsEnabled(false)
        btnMonths.postDelayed({ setPurchaseButtonsEnabled(true) }, TimeUnit.SECONDS.toMillis(1))
    }

    private fun setPurchaseButtonsEnabled(enabled: Boolean) {
        btnMonths.setEnabled(enabled)
        btnYear.setEnabled(enabled)
    }

    private fun queryInventory() {
        // Asks for all owned purchases and the SubscriptionSkus products of the "inapp" type; the
        // callback may arrive after this method returns.
        val inventoryRequest = Inventory.Request.create()
        inventoryRequest.loadAllPurchases()
        inventoryRequest.loadSkus("inapp", SubscriptionSkus.skus)
        checkout.loadInventory(inventoryRequest, object : Inventory.Callback {
            override fun onLoaded(products: Inventory.Products) {
                presenter.onProductsLoaded(products)
            }
        })
    }

    override fun hideProgress() {
        // Touches no progress view; it reloads the inventory so the presenter gets fresh products
        // and purchases.
        queryInventory()
    }

    override fun launchPurchaseFlow(sku: Sku) {
        // Logged at error priority, which CrashlyticsTree forwards to the Crashlytics log.
        Timber.e("Starting purchase flow, sku: $sku")
        // No developer payload is sent; both success and failure go back to the presenter.
        checkout.startPurchaseFlow(sku, null, object : RequestListener<Purchase> {
            override fun onSuccess(purchase: Purchase) {
                presenter.onPurchaseCompleted(purchase)
            }

            override fun onError(response: Int, e: Exception) {
                presenter.onPurchaseError(response, e)
            }
        })
    }

    override fun showPurchaseError(purchase: Purchase) {
        // Shows no dialog once the activity is finishing. Retry hands the same purchase to
        // onPurchaseRecovered, while the neutral button only dismisses.
        if (!isFinishing) {
            AlertDialog.Builder(this@ChooseLicenceActivity)
                .setTitle(getString(R.string.alert_error_title))
                .setMessage(getString(R.string.alert_server_error_text))
                .setPositiveButton(resources.getString(R.string.alert_server_error_retry), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        presenter.onPurchaseRecovered(purchase)
                        di.cancel()
                    }
                })
                .setNeutralButton(resources.getString(R.string.alert_server_error_retry_later), DialogInterface.OnClickListener { di, _ -> di.cancel() })
                .show()
        }
    }

    override fun showMessage(message: String) {
        // The Snackbar is anchored on the first child of the content frame; without that child
        // nothing is shown, and otherwise it stays until OK is tapped.
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        val view: View? = rootView?.getChildAt(0)
        view?.let {
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(android.R.string.ok) { snackbar.dismiss() }
            snackbar.show()
        }
    }

    override fun showPurchaseResult(purchase: Purchase) {
        // Consumes the purchase token once billing is ready, which lets the same in-app product be
        // bought again. Failures are only logged: CrashlyticsTree drops the debug text but still
        // records the exception.
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                requests.consume(purchase.token, object : RequestListener<Any> {
                    override fun onSuccess(result: Any) {
                        // no op
                    }

                    override fun onError(response: Int, e: Exception) {
                        Timber.d(e, "Got consume error from Google with response code: $response")
                    }
                })
            }
        })
    }

    override fun showThreeMonthsOption(months: String, unlimited: SpannableStringBuilder) {
        textMonths.text = months
        textUnlimitedMonths.text = unlimited
    }

    override fun showOneYearOption(year: String, unlimited: SpannableStringBuilder) {
        textYear.text = year
        textUnlimitedYear.text = unlimited
    }

    /**
     * Overwrites the plan texts set by showThreeMonthsOption and showOneYearOption with expiry
     * texts.
     */
    override fun showLicenseDetails(licenceExpiresAt: String, numberOfDays: String, licenceExpiresForThreeMonths: String, licenceExpiresForAYear: String, months: String, year: String) {
        textCurrentPlanOrNoLicence.text = getString(R.string.settings_current_plan_ends)
        textCurrentPlanEndsChooseLicence.visibility = View.VISIBLE
        textDaysLeftChooseLicence.visibility = View.VISIBLE
        textCurrentPlanEndsChooseLicence.text = licenceExpiresAt
        // With numberOfDays "12", this reads "(12 " followed by settings_days_left and ")".
        textDaysLeftChooseLicence.text = "(" + numberOfDays + " " + getString(R.string.settings_days_left) + ")"
        textUnlimitedMonths.text = licenceExpiresForThreeMonths
        textUnlimitedYear.text = licenceExpiresForAYear
        textYear.text = year
        textMonths.text = months
    }

    /**
     * Hides the expiry lines but leaves the plan and price texts as they were.
     */
    override fun showNoLicense(noLicence: String) {
        textCurrentPlanEndsChooseLicence.visibility = View.GONE
        textDaysLeftChooseLicence.visibility = View.GONE
        textCurrentPlanOrNoLicence.text = noLicence
    }

    override fun showThreeMonthsPrice(cost: String) {
        btnMonths.text = cost
    }

    override fun showOneYearPrice(cost: String) {
        btnYear.text = cost
    }
}
