/*
 * Passes the reset request to ScannrApi.updatePassword and returns that Single with no extra
 * handling.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.ResetPasswordRequest

class SubscriptionInteractorImpl(private val service: ScannrApi) : SubscriptionInteractor {

  override fun resetPassword(request: ResetPasswordRequest) = service.updatePassword(request)
}
