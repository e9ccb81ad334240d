/*
 * Sends a scan to the given url through ScannrApi. A Basic authorization header is built only when
 * both username and password are non-empty, from "username:password" in Base64 with no line
 * breaks. Otherwise the header passed is null.
 */
package co.taltevio.scannr.di.statistics

import android.util.Base64
import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.Scan
import io.reactivex.Completable

class ScanSubmitterImpl(private val service: ScannrApi) : ScanSubmitter {

  override fun submitScan(url: String, username: String?, password: String?, scan: Scan): Completable {
    var authorizationHeader: String? = null
    if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
      val scannrAuth = "$username:$password"
      authorizationHeader =
          "Basic " + Base64.encodeToString(scannrAuth.toByteArray(), Base64.NO_WRAP)
    }
    return service.sendScanResults(url, authorizationHeader, scan)
  }
}
