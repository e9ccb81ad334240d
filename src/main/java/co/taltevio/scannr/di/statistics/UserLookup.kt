/*
 * Requests a password reset for a ForgotPasswordRequest and yields one ForgotPasswordResponse.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.ForgotPasswordRequest
import co.taltevio.scannr.license.api.ForgotPasswordResponse
import io.reactivex.Single

interface UserLookup {

  fun requestPasswordReset(request: ForgotPasswordRequest): Single<ForgotPasswordResponse>
}
