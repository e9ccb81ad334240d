/*
 * Delegates licence fetching to ScannrApi.getLicenses without changing the result.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi

class LicenceInteractorImpl(private val service: ScannrApi) : LicenceInteractor {

  override fun fetchLicence() = service.getLicenses()
}
