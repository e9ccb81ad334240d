/*
 * Resets a password from a ResetPasswordRequest and yields one UserResponse.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.ResetPasswordRequest
import co.taltevio.scannr.license.api.UserResponse
import io.reactivex.Single

interface SubscriptionInteractor {

  fun resetPassword(request: ResetPasswordRequest): Single<UserResponse>
}
