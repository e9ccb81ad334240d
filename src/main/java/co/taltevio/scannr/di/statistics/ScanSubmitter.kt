/*
 * Sends one scan to a url, with optional credentials, and completes without a value.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.Scan
import io.reactivex.Completable

interface ScanSubmitter {

  fun submitScan(url: String, username: String?, password: String?, scan: Scan): Completable
}
