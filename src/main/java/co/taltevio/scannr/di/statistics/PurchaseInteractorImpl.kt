/*
 * Forwards the purchase request to ScannrApi.createPurchase and returns its Single as it is.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.PurchaseRequest

class PurchaseInteractorImpl(private val service: ScannrApi) : PurchaseInteractor {

  override fun purchase(purchase: PurchaseRequest) = service.createPurchase(purchase)
}
