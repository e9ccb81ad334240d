/*
 * Routes an incoming Firebase dynamic link by its path. A path containing the password-reset
 * segment opens ResetPasswordActivity, and one containing the tracking segment opens ScanActivity.
 * Each screen gets the full link text as an extra, and any other link is only logged.
 */
package co.taltevio.scannr.ui.shared

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.taltevio.scannr.ui.reset_password.ResetPasswordActivity
import co.taltevio.scannr.ui.scan.ScanActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import timber.log.Timber

/**
 * Resolves a dynamic link, starts the matching screen, and finishes itself once the lookup
 * ends.
 */
class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lookup reads the launching intent, so its data must still be present at this point.
        val task: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        // Listeners registered with this activity are removed when it stops, so a lookup that ends
        // after that neither launches a screen nor finishes.
        task.addOnSuccessListener(this, OnSuccessListener<PendingDynamicLinkData> { pendingDynamicLinkData ->
            pendingDynamicLinkData?.link?.let { deeplink ->
                if (deeplink.path?.contains("/password-reset") == true) {
                    // This check runs first, so a path containing both segments goes to password
                    // reset; contains() matches the segment anywhere in the path.
                    launchResetPassword(deeplink)
                } else if (deeplink.path?.contains("/rest-tracking") == true) {
                    launchScanTracking(deeplink)
                } else {
                    Timber.i("Don't know how to handle $deeplink")
                }
                // Drops the link from this activity's intent once it is routed; the launched
                // screen keeps its own copy in the extra.
                intent.data = null
            }
            // Runs even when the data or link is null, so every successful lookup closes this
            // screen.
            finish()
        })
        // A failure is logged and, like a successful lookup, closes this screen.
        task.addOnFailureListener(this, DynamicLinkFailureListener)
        task.addOnFailureListener(this) { finish() }
    }

    /**
     * Holds no state, so a single object serves every instance of the activity.
     */
    private object DynamicLinkFailureListener : OnFailureListener {
        override fun onFailure(e: java.lang.Exception) {
            Timber.w("getDynamicLink:onFailure $e")
        }
    }

    private fun launchResetPassword(deeplink: Uri) {
        startActivity(
                Intent(this, ResetPasswordActivity::class.java).apply {
                    putExtra("password_reset", deeplink.toString())
                }
        )
    }

    private fun launchScanTracking(deeplink: Uri) {
        startActivity(
                Intent(this, ScanActivity::class.java).apply {
                    putExtra("rest_tracking", deeplink.toString())
                }
        )
    }
}
