/*
 * Fetches the licence response once as a Single, for the licence polling.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.LicenseResponse
import io.reactivex.Single

interface LicenceInteractor {

  fun fetchLicence(): Single<LicenseResponse>
}
