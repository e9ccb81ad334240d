/*
 * Submits a purchase request and yields one PurchaseResponse or an error.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.PurchaseRequest
import co.taltevio.scannr.license.api.PurchaseResponse
import io.reactivex.Single

interface PurchaseInteractor {

  fun purchase(purchase: PurchaseRequest): Single<PurchaseResponse>
}
