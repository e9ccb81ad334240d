/*
 * Logs in by forwarding the User to ScannrApi.createSession unchanged.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.User

class UserInteractorImpl(private val service: ScannrApi) : UserInteractor {

  override fun login(user: User) = service.createSession(user)
}
