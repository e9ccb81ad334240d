/*
 * Registers a new user from a RegisterRequest and yields one UserResponse.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.RegisterRequest
import co.taltevio.scannr.license.api.UserResponse
import io.reactivex.Single

interface ProfileInteractor {

  fun register(request: RegisterRequest): Single<UserResponse>
}
