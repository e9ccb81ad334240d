/*
 * Contract for a licence watcher: start or stop checks, observe states, set expiry.
 */
package co.taltevio.scannr.di.scan

import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

interface LicenceManager {

  fun setExpirationDate(expirationDate: DateTime)

  fun getState(): BehaviorSubject<LicenceState>

  fun start()

  fun stop()
}
