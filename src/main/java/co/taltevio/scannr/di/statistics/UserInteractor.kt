/*
 * Logs a user in and yields one UserResponse or an error.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.license.api.User
import co.taltevio.scannr.license.api.UserResponse
import io.reactivex.Single

interface UserInteractor {

  fun login(user: User): Single<UserResponse>
}
