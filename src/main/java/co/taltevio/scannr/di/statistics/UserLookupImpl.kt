/*
 * Forwards the forgot-password request to ScannrApi.createPassword and returns its Single without
 * changes.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.ForgotPasswordRequest

class UserLookupImpl(private val service: ScannrApi) : UserLookup {

  override fun requestPasswordReset(request: ForgotPasswordRequest) = service.createPassword(request)
}
