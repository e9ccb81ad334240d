/*
 * Registers by passing the request straight to ScannrApi.createUser and returning its Single
 * unchanged.
 */
package co.taltevio.scannr.di.statistics

import co.taltevio.scannr.di.results.ScannrApi
import co.taltevio.scannr.license.api.RegisterRequest

class ProfileInteractorImpl(private val service: ScannrApi) : ProfileInteractor {

  override fun register(request: RegisterRequest) = service.createUser(request)
}
