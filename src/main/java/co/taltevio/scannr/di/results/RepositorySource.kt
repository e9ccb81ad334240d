/*
 * Nothing is cached: each isValid read fetches the connectivity service via ScannrApp.instance,
 * which ScannrApp.onCreate must have set.
 */
package co.taltevio.scannr.di.results

import android.content.Context
import android.net.ConnectivityManager
import co.taltevio.scannr.ScannrApp

/**
 * Valid while the device has a connected network.
 */
class RepositorySource : LicenseCheck {
    override val isValid: Boolean
        get() {
            val manager = ScannrApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives null, which compares false.
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
}
