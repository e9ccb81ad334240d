/*
 * Turns the settings screen's events into writes to Preferences and ServiceData rows and into
 * calls back on SendScanView. The toggles update the preference flags immediately.
 * saveServiceSettings normalizes and stores the URL, records a ServiceData row with or without
 * credentials and points currentApiId at it. loadSettings reads those same values back to rebuild
 * the screen. testConnection posts a fixed sample scan through ScanSubmitter on ioScheduler,
 * reports the outcome on callbackScheduler, and keeps its subscription in disposables until
 * dispose clears it.
 */
package co.taltevio.scannr.ui.send_scan_results

import android.os.Bundle
import co.taltevio.scannr.database.ApiAdapter
import co.taltevio.scannr.database.ServiceData
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.results.LicenseCheck
import co.taltevio.scannr.di.statistics.ScanSubmitter
import co.taltevio.scannr.errors.BaseErrorObserver
import co.taltevio.scannr.license.api.Scan
import co.taltevio.scannr.license.api.ScanningResult
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannrapp.R
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.HttpException

class SendScanPresenter(
    private val view: SendScanView,
    private val preference: Preferences,
    private val sendScanInteractor: ScanSubmitter,
    private val ioScheduler: Scheduler ,
    private val callbackScheduler: Scheduler,
    private val stringManager: StringFormatter,
    private val networkManager: LicenseCheck,
    private val firebaseManager: Analytics
) {
    /**
     * Handed to each test request's observer. dispose clears it.
     */
    private val disposables = CompositeDisposable()

    private fun ensureHttpScheme(url: String):  String {
        var cleanUrl = url
        if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
            cleanUrl = if (cleanUrl.startsWith("://")) {
                "https$cleanUrl"
            } else {
                "https://$cleanUrl"
            }
        }
        return cleanUrl
    }

    fun onUrlFieldClicked() {
        view.resetTestButton()
    }

    /**
     * Sending counts as on only if the flag is set and a URL is stored. Otherwise the flag is
     * forced to false, and the credential branch below, which also needs that flag, then hides the
     * credentials.
     */
    fun loadSettings() {
        if(preference.isSendScanningResults && preference.sendScansUrl.isNotEmpty()) {
            view.setSendEnabled(true)
            view.showServiceSettings()
            view.setServiceUrl(preference.sendScansUrl)
            view.resetTestButton()

        } else {
            preference.isSendScanningResults = false
            view.setSendEnabled(false)
            view.hideServiceSettings()
            view.hideCredentials()
        }
        // Example: the flag is true and the URL is empty. The first branch writes false, so here
        // the auth switch is shown off even though isBasicAuthentication stays true in
        // preferences.
        if(preference.isBasicAuthentication && preference.isSendScanningResults){
            // Loads the ServiceData row that currentApiId points at. When none matches, for
            // example after an empty save set the id to -1, the fields keep whatever text they
            // had.
            val user = (SQLite.select() from ServiceData::class where (ApiAdapter.idColumn eq preference.currentApiId)).querySingle()

            if (user != null) {
                view.setCredentials(user.username, user.password)
            }
            view.setBasicAuthEnabled(true)
            view.showCredentials()
        } else {
            view.setBasicAuthEnabled(false)
            view.hideCredentials()
        }
    }

    /**
     * Writes the auth flag at once. When turning on, it refills the fields from the row saved for
     * currentApiId.
     */
    fun onBasicAuthToggled(isEnabled: Boolean) {
        view.resetTestButton()
        if(isEnabled) {
            preference.isBasicAuthentication = true
            val user = (SQLite.select() from ServiceData::class where (ApiAdapter.idColumn eq preference.currentApiId)).querySingle()

            if (user != null) {
                view.setCredentials(user.username, user.password)
            }
            view.setBasicAuthEnabled(true)
            view.showCredentials()
        } else {
            preference.isBasicAuthentication = false
            view.setBasicAuthEnabled(false)
            view.hideCredentials()
        }

    }

    /**
     * Turning on restores the stored URL into the field. Turning off also turns basic auth off in
     * preferences, so the auth switch shows off when sending is enabled again later.
     */
    fun onSendScanToggled(isEnabled: Boolean) {
        view.resetTestButton()
        if(isEnabled) {
            preference.isSendScanningResults = true
            view.setServiceUrl(preference.sendScansUrl)
            view.setSendEnabled(true)
            view.showServiceSettings()
        }
        else {
            preference.isSendScanningResults = false
            view.setSendEnabled(false)
            view.hideServiceSettings()
            preference.isBasicAuthentication = false
            view.setBasicAuthEnabled(false)
            view.hideCredentials()
        }
    }

    fun dispose() {
        // clear disposes the added subscriptions but leaves the container usable, so tests started
        // after a later onStart still work.
        disposables.clear()
    }

    fun saveServiceSettings(serviceUrl: String, username: String, password: String) {
        // An empty URL turns sending off, unlinks the stored row, and returns before the view
        // update, the analytics event or any database write.
        if (serviceUrl.isEmpty()) {
            preference.sendScansUrl = ""
            preference.currentApiId = -1
            preference.isSendScanningResults = false
            return
        }
        val cleanUrl = ensureHttpScheme(serviceUrl)
        preference.sendScansUrl = cleanUrl
        view.setServiceUrl(preference.sendScansUrl)
        // Only the registrable domain is logged. It is null when the text does not parse as an
        // HTTP URL or has no such domain, such as a bare IP address, and that null goes into the
        // bundle as is.
        val domain = cleanUrl.toHttpUrlOrNull()?.topPrivateDomain()
        val bundle = Bundle()
        bundle.putString("domain", domain)
        firebaseManager.logEvent("change_service_url", bundle)
        // Credentials are stored only if auth is on and both are non-empty. Otherwise a row with
        // only the URL is stored, so half-filled credentials are dropped.
        if (preference.isBasicAuthentication && username.isNotEmpty() && password.isNotEmpty()) {
            val api = ServiceData (
                url = cleanUrl,
                username = username,
                password = password
            )
            FlowManager
                .getModelAdapter(ServiceData::class.java)
                .save(api, FlowManager.getWritableDatabaseForTable(ServiceData::class.java)!!)
            // Read after save, so an id given to the row on insert is the one stored.
            preference.currentApiId = api.id
        } else {
            val user = ServiceData(url = cleanUrl)
            FlowManager.getModelAdapter(ServiceData::class.java)
                .save(user, FlowManager.getWritableDatabaseForTable(ServiceData::class.java)!!)
            preference.currentApiId = user.id

        }
    }

    fun testConnection(url: String, username: String, password: String, authToggled: Boolean) {
        // An empty URL does nothing, so no loading animation starts.
        if(url.isNotEmpty()) {
            view.showLoading()
            val cleanUrl = ensureHttpScheme(url)
            // With auth off, null credentials are sent rather than whatever text the fields hold.
            val authUsername = if (authToggled) username else null
            val userPassword = if (authToggled) password else null
            // The field is updated to show the normalized URL that is actually tested.
            view.setServiceUrl(cleanUrl)
            // Sample scan payload sent as the test request
            val sampleResult = ScanningResult("01012000","180","70","A","D01234567","Y","154","1","68 IN","123456","12345678","DOE","AA","1234 Address","N","A","AA","01012020","2001-12-01 00.00.00.000000","CITY NAME","BR","68","1","B","GRN","0","DOE,JOHN,A","12345-1234","JOHN")
            val scan = Scan("1421336230",sampleResult)
                // The request runs on ioScheduler, and the callbacks below run on
                // callbackScheduler because they touch the view.
                sendScanInteractor.submitScan(cleanUrl,authUsername,userPassword,scan)
                    .subscribeOn(ioScheduler)
                    .observeOn(callbackScheduler)
                    .subscribe(object : BaseErrorObserver(view, stringManager, disposables) {
                        // The raw message is shown only when networkManager.isValid; otherwise a
                        // no-internet alert is shown. A null message shows no alert, but the
                        // button still switches to the failed state.
                        override fun showNetworkError(throwable: Throwable) {
                            if (networkManager.isValid) {
                                throwable.message?.let { message ->
                                    view.showErrorAlert(stringManager.format(R.string.alert_error_title), message)
                                }
                            } else {
                                view.showErrorAlert(stringManager.format(R.string.alert_error_title), stringManager.format(R.string.alert_no_internet))
                            }
                            view.hideLoading()
                            view.showTestFailed()
                        }

                        override fun showUnknownError(throwable: Throwable) {
                            // HTTP failures show the server-response text followed by
                            // throwable.code().
                            if (throwable is HttpException) {
                                view.showErrorAlert(
                                    stringManager.format(R.string.alert_error),
                                    stringManager.format(R.string.alert_server_response_error) + throwable.code()
                                )
                            } else {
                            throwable.message?.let {
                                view.showErrorAlert(stringManager.format(R.string.alert_error),
                                    it
                                )
                            }
                        }
                            view.hideLoading()
                        view.showTestFailed()
                    }
                    // A completed submission counts as a pass, and no response content is checked
                    // here.
                    override fun onComplete() {
                       view.hideLoading()
                        view.showTestPassed()
                        }
                    }
                )
            }
    }
}
