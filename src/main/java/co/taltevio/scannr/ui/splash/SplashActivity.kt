package co.taltevio.scannr.ui.splash

import android.content.Intent
import android.os.Bundle
import co.taltevio.scannr.subscription.SubscriptionSkus
import co.taltevio.scannr.ui.login.LoginActivity
import co.taltevio.scannr.ui.scan.ScanActivity
import co.taltevio.scannr.ui.shared.BaseActivity
import co.taltevio.scannrapp.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.RequestListener
import timber.log.Timber

/**
 * Splash screen that runs in-app update prompts and leaves navigation choices to the presenter.
 */
class SplashActivity : BaseActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var checkout: Checkout

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Queries the SubscriptionSkus products and hands the result to the presenter. It does not
     * navigate by itself.
     */
    override fun loadProducts() {
        val request = Inventory.Request.create()
        request.loadAllPurchases()
        request.loadSkus("inapp", SubscriptionSkus.skus)

        checkout.loadInventory(request, object : Inventory.Callback {
            override fun onLoaded(products: Inventory.Products) {
                presenter.onProductsLoaded(products)
            }
        })
    }

    /**
     * Clears the back stack so the scan screen becomes the task root.
     */
    override fun openHome() {
        val intent = Intent(this, ScanActivity::class.java).apply {

            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * Finishing here means back from the login screen does not return to the splash.
     */
    override fun openLogin() {
        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
        finish()
    }

    override fun showPurchase(purchase: Purchase) {
        checkout.whenReady(ConsumeRequestListener(purchase))
    }

    private class ConsumeRequestListener(private val purchase: Purchase) : Checkout.EmptyListener() {
        override fun onReady(requests: BillingRequests) {
            requests.consume(
                purchase.token, object : RequestListener<Any> {
                    // Nothing follows a success; only errors are logged.
                    override fun onSuccess(result: Any) {
                    }

                    override fun onError(response: Int, e: Exception) {
                        Timber.d(e, "Got consume error from Google with response code: $response")
                    }
                }
            )
        }
    }

    fun checkForImmediateUpdate() {
        Timber.e("Start checking for immediate app update …")

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The immediate flow starts only when an update is available and the immediate type is
        // allowed. Otherwise the presenter picks the next screen.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
            ) {
                // Request code 42 must match the one checked in onActivityResult.
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the info that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // 'IMMEDIATE' for a blocking update or 'FLEXIBLE' for updating in the
                    // background.
                    IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    42
                )
            } else presenter.checkNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // A failure here is logged and does not stop the splash screen.
        try {
            checkout.start()
        } catch (error: Throwable) {
            Timber.e(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        checkout.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only results for request code 42 are handled here; all others go to super.
            42 -> when (resultCode) {
                RESULT_OK -> {
                    // App update confirmed by user
                }
                RESULT_CANCELED -> {
                    // User denied the update
                    finish()
                }
                // Reruns the whole check, which can prompt for the update again.
                RESULT_IN_APP_UPDATE_FAILED -> {
                    // Some other error prevented either the user from providing consent or the
                    // update to proceed.
                    checkForImmediateUpdate()
                }
                else -> {
                    // Unknown result codes are logged as errors, and the screen stays open.
                    Timber.e(
                        RuntimeException("Mandatory update flow failed, code: $resultCode")
                    )
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Restarts an immediate update that is already in progress, so returning to the app shows
        // the update screen again.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Show forced update dialog
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the info that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // 'IMMEDIATE' for a blocking update or 'FLEXIBLE' for updating in the background.
                    IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    42
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Presenter work starts on every start and is disposed on every stop, so it runs again
        // after returning from the background.
        presenter.onSplashShown()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }
}
