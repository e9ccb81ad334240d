/*
 * Keeps the licence state in a BehaviorSubject, so each new subscriber gets the latest value
 * first. start() polls LicenceInteractor every two minutes on the io scheduler, saves a valid
 * expiry in Preferences and maps each response to an ActiveLicence. On error the state becomes
 * NoLicence for a 401, and otherwise the last or stored state. setExpirationDate pushes a state
 * directly, and stop() ends the polling.
 */
package co.taltevio.scannr.di.scan

import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.statistics.LicenceInteractor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class LicenceManagerImpl(
  private val licenceInteractor: LicenceInteractor,
  preferenceMngr: Preferences
) : LicenceManager {

  private val stateSubject: BehaviorSubject<LicenceState> = BehaviorSubject.create()

  private val preferenceManager: Preferences = preferenceMngr

  /**
   * Non-null while polling runs: start() checks it so it never subscribes twice, and stop() clears
   * it so start() can subscribe again.
   */
  private var disposable: Disposable? = null

  override fun setExpirationDate(expirationDate: DateTime) {
    // isActive is worked out once here, so an expiry in the future stays true in this state even
    // after that moment has passed.
    stateSubject.onNext(ActiveLicence(isActive = expirationDate.isAfterNow, expirationDate = expirationDate,
        checkedAt = DateTime.now()))
  }

  override fun getState() = stateSubject

  fun currentState(): LicenceState? {
    return stateSubject.value
  }

  private fun buildCurrentState(): LicenceState {
    val expirationDate = preferenceManager.licenceExpiresAt
    // A missing stored expiry counts as inactive, and checkedAt stays null because no fetch
    // produced this state.
    val isActive = expirationDate?.isAfterNow ?: false
    return ActiveLicence(isActive = isActive, expirationDate = expirationDate, checkedAt = null)
  }

  @Synchronized
  override fun start() {
    if (disposable == null) {
      // Checks the licence every two minutes; on error a 401 means no licence, otherwise the last known state is kept
      val fetchState = Observable.interval(0, 2, TimeUnit.MINUTES, Schedulers.io())
          .flatMapSingle { licenceInteractor.fetchLicence() }
          .doOnNext { licenseResponse ->
            preferenceManager.licenceExpiresAt =
                if (licenseResponse.valid && licenseResponse.licenceExpiresAt != null) {
                  licenseResponse.licenceExpiresAt
                }
                else {
                  null
                }
          }
          .map<LicenceState> { license ->
            ActiveLicence(isActive = license.valid, expirationDate = license.licenceExpiresAt,
                checkedAt = DateTime.now())
          }
          .onErrorReturn { t ->
            val currentState = currentState()
            when {
              t is HttpException && t.code() == 401 -> NoLicence
              currentState == null -> buildCurrentState()
              else -> currentState
            }
          }
      disposable = fetchState.subscribeBy(
          onNext = { nextState -> stateSubject.onNext(nextState) },
          onError = { throwable -> stateSubject.onError(throwable) })
      stateSubject.onNext(buildCurrentState())
    }
  }

  override fun stop() {
    disposable?.dispose()
    disposable = null
  }
}
