/*
 * Runs the scan screen: for each recognized driver licence barcode it decides whether an active
 * licence or a free scan pays for it, then shows the parsed fields and the age and expiry checks
 * on the ScanView. It can also save the scan and statistics rows through DBFlow and queue upload
 * work. Preferences hold the shared state: scansLeft, licenceExpiresAt, the age limit, the notice
 * flags and the service endpoint. checkLicense subscribes to LicenceManager state on ioScheduler
 * and handles results on callbackScheduler, and onDestroy disposes that subscription. After
 * disableScanning, scans skip all checks and return converted raw data to the view.
 */
package co.taltevio.scannr.ui.scan

import android.os.Bundle
import co.taltevio.scannr.analytics.EventTracker
import co.taltevio.scannr.database.ScanResultsApi
import co.taltevio.scannr.database.ScanningDataConverter
import co.taltevio.scannr.database.ServiceData
import co.taltevio.scannr.database.ApiAdapter
import co.taltevio.scannr.database.Statistics
import co.taltevio.scannr.domain.model.DriverLicenseInfo
import co.taltevio.scannr.domain.model.Results
import co.taltevio.scannr.domain.model.UsdlResultParser
import co.taltevio.scannr.di.processing.Preferences
import co.taltevio.scannr.di.scan.ActiveLicence
import co.taltevio.scannr.di.scan.LicenceManager
import co.taltevio.scannr.di.scan.NoLicence
import co.taltevio.scannr.ui.shared.messages.StringFormatter
import co.taltevio.scannr.utils.Analytics
import co.taltevio.scannr.utils.SendScansWorker
import co.taltevio.scannrapp.R
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class ScanPresenter(
    private val view: ScanView,
    private val ioScheduler: Scheduler,
    private val callbackScheduler: Scheduler,
    private val preferences: Preferences,
    private val stringManager: StringFormatter,
    private val firebaseManager: Analytics,
    private val licenseChecker: LicenceManager,
    private val campaignAnalytics: EventTracker,
) {
    /**
     * Holds the licence-state subscriptions from checkLicense. Once onDestroy disposes it, any
     * subscription added later is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Formats the issue, expiry and birth dates in results as a two-digit day, a short month name
     * and a four-digit year.
     */
    private val dateFormatter = DateTimeFormat.forPattern("dd MMM yyyy")
    /**
     * Set only by disableScanning and never reset here. While true, processScanResult skips every
     * check, save and analytics call.
     */
    private var serviceDisabled = false
    private var servicePassword: String? = null
    private var serviceUsername: String? = null

    /**
     * Parses the barcode with UsdlResultParser, turns the result into a string with
     * ScanningDataConverter.getDBValue, and hands that string to the view.
     */
    private fun showRawResult(result: UsdlRecognizer.Result) {
        val rawData = UsdlResultParser(result).parse()
        val rawConverter = ScanningDataConverter()
        val dbData = rawConverter.getDBValue(rawData)
        view.returnScanData(dbData)
    }

    /**
     * Saves the parsed scan with its date string and with the ServiceData row whose id equals
     * preferences.currentApiId, which changeServiceUrl sets. It then enqueues SendScansWorker.
     */
    private fun saveScanRecord(result: UsdlRecognizer.Result, date: String) {
        val usdlOld = UsdlResultParser(result).parse()
        // querySingle yields null when no row has that id, and ScanResultsApi accepts the null
        // serviceData.
        val api: ServiceData? = SQLite.select()
            .from(ServiceData::class)
            .where(ApiAdapter.idColumn.eq(preferences.currentApiId))
            .querySingle()
        val scanningResult = ScanResultsApi(
            data = usdlOld,
            date = date,
            serviceData = api,
        )
        val db = FlowManager.getWritableDatabaseForTable(ScanResultsApi::class.java)
        FlowManager.getModelAdapter(ScanResultsApi::class.java).save(scanningResult, db)
        SendScansWorker.enqueueOneTimeWork()
    }

    /**
     * Shows preferences.scansLeft as it is now, so callers change the count before calling this.
     */
    private fun showFreeScansLeft() {
        view.showFreeScansLeftText(stringManager.format(
            R.string.scan_screen_free_scans_left,
            preferences.scansLeft.toString(),
        ))
        view.showLicenseBanner(
            stringManager.format(R.string.camera_left),
            stringManager.format(R.string.camera_buy),
        )
    }

    fun disableScanning() {
        serviceDisabled = true
    }

    /**
     * The days-left path runs only when the licence is active and has an expiry date. An inactive
     * licence, or an active one with no date, shows the free-scan count and the buy banner.
     */
    private fun showLicenseStatus(isLicenseActive: Boolean, dateOfExpiration: DateTime?) {
        when {
            isLicenseActive -> {
                if (dateOfExpiration != null) {
                    showDaysLeftWarning(dateOfExpiration)
                } else {
                    showFreeScansLeft()
                }
            }
            else -> {
                showFreeScansLeft()
            }
        }
    }

    /**
     * checkLicense returns early when this fails, so no licence query starts without an account
     * token.
     */
    private fun validateServiceUrl(): Boolean {
        if (preferences.accountToken.isEmpty()) {
            view.showEmptyUrlError()
            return false
        }
        return true
    }

    private fun notifyLogout(message: String) {
        view.showMessage(message)
    }

    /**
     * Shows the analytics notice until onAnalyticsNoticeAccepted records that it was accepted.
     */
    private fun showAnalyticsNoticeIfNeeded() {
        when {
            preferences.isAnalyticsNoticeShown -> {
                view.resumeScanning()
            }
            else -> view.showAnalyticsNotice()
        }
    }

    companion object {
        private const val SCAN_TYPE = "scanType"
        private const val SCAN_TYPE_FREE = "free"
        private const val EVENT_SCAN = "scan"
        private const val EVENT_SCAN_ERROR = "scan_error"
        private const val EVENT_SCAN_WITHOUT_LICENSE = "scan_without_license"
        private const val EVENT_VIEW_STATISTICS = "view_statistics"
        private const val EVENT_VIEW_SETTINGS = "view_settings"
        private const val EVENT_VIEW_LICENSES = "view_licenses"
        private const val EVENT_CLICK_RENEW_LICENSE = "click_renew_license"
        private const val EVENT_CHANGE_SERVICE_URL = "change_service_url"
        private const val PARAMETER_DOMAIN = "domain"
        private const val SCAN_TYPE_LICENSE = "license"
        /**
         * Whole days left that still show the renew banner: 0, 1 or 2. DUE_TWO_DAYS picks the
         * plural unit string.
         */
        private const val DAYS_RANGE_FOR_WARNING = 3
        private const val DUE_TWO_DAYS = 2
    }

    /**
     * Joda Days.daysBetween counts whole days and drops the part-day. With 2.5 days left, days is
     * 2 and the banner uses camera_days. With 1.9 days it is 1, and 0 also uses camera_day. With 3
     * or more days, or -1 or less, licence info is hidden and no banner is shown.
     */
    private fun showDaysLeftWarning(dateOfExpiration: DateTime) {
        view.hideLicenseInfo()
        val now = DateTime.now()
        val daysLeft: Days = Days.daysBetween(now, dateOfExpiration)

        val days = daysLeft.days
        if (days < DAYS_RANGE_FOR_WARNING && days > -1) {
            if (days == DUE_TWO_DAYS) {
                view.showLicenseBanner(
                    "$days ${stringManager.format(R.string.camera_days)} " + stringManager.format(R.string.camera_left),
                    stringManager.format(R.string.camera_renew_license),
                )
            } else {
                view.showLicenseBanner(
                    "$days ${stringManager.format(R.string.camera_day)} " + stringManager.format(R.string.camera_left),
                    stringManager.format(R.string.camera_renew_license),
                )
            }
        }
    }

    /**
     * Compares with the localized flash-on text, so view.flashMode must come from the same string
     * resource.
     */
    private fun isFlashOn(mode: String): Boolean {
        return mode == stringManager.format(R.string.camera_flash_on)
    }

    /**
     * scanType is "free", then "license", and an empty string when neither flag is set.
     */
    private fun logScanEvent(
        isFreeScan: Boolean,
        hasValidLicense: Boolean,
    ) {
        val scanType =
            when {
                isFreeScan -> SCAN_TYPE_FREE
                hasValidLicense -> SCAN_TYPE_LICENSE
                else -> ""
            }
        campaignAnalytics.trackEvent(
            EVENT_SCAN,
            mapOf(SCAN_TYPE to scanType)
        )
    }

    /**
     * The Bundle's scanType favours free over license and is left out when both are false. Exactly
     * one Firebase event is logged. A missing licence wins over an error, and an error wins over
     * success. Only a success also goes to logScanEvent. For example, (false, false, false) logs
     * scan_without_license, and (true, true, true) logs scan_error with scanType free.
     */
    private fun logScanAnalytics(
        isFreeScan: Boolean,
        hasValidLicense: Boolean,
        isScanError: Boolean,
    ) {
        val bundle = Bundle()
        when {
            isFreeScan -> bundle.putString(SCAN_TYPE, SCAN_TYPE_FREE)
            hasValidLicense -> bundle.putString(SCAN_TYPE, SCAN_TYPE_LICENSE)
        }
        when {
            !hasValidLicense -> firebaseManager.logEvent(EVENT_SCAN_WITHOUT_LICENSE, bundle)
            isScanError -> firebaseManager.logEvent(EVENT_SCAN_ERROR, bundle)
            else -> {
                firebaseManager.logEvent(EVENT_SCAN, bundle)
                logScanEvent(isFreeScan, hasValidLicense)
            }
        }
    }

    private fun normalizeUrl(url: String) =
        when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.startsWith("://") -> "https$url"
            else -> "https://$url"
        }

    /**
     * reservedScan is true when onScanResult has just taken one free scan for this call. Any
     * Throwable from parsing, from the view calls or from the saves ends in the catch. There a
     * reserved scan is refunded, scan_error is logged and an error alert is shown. The result may
     * already be on screen when a later save fails.
     */
    private fun processScanResult(result: UsdlRecognizer.Result, reservedScan: Boolean) {
        // Taken once, so the saved record and the statistics row share one timestamp.
        val scanDate = DateTime.now()
        if (serviceDisabled) {
            showRawResult(result)
        } else {
            try {
                val scanResult = DriverLicenseInfo(result, stringManager)
                val isAgeLimitSet = preferences.isAgeLimitSet
                // A holder is under age only when an age limit is set and the holder is below it.
                val isUnderAge = isAgeLimitSet && scanResult.getAge() < preferences.ageLimit
                // A missing date becomes an empty string instead of throwing.
                val dateOfIssue: String = scanResult.getDocumentIssueDate()?.toString(dateFormatter) ?: ""
                val expiryDate: String = scanResult.getDateOfExpiry()?.toString(dateFormatter) ?: ""
                // A document with no expiry date counts as not expired.
                val isIdExpired = scanResult.getDateOfExpiry()?.isBeforeNow == true
                val isExpired = preferences.isWarningExpiredId && isIdExpired

                view.showScanResult(
                    Results(
                        fullName = scanResult.getFullName(),
                        genderAndAge = "${scanResult.getGender()}, ${scanResult.getAge()}",
                        dateOfBirth = dateFormatter.print(scanResult.getDateOfBirth()),
                        height = scanResult.getHeight(),
                        eyeColor = scanResult.getEyeColor().orEmpty(),
                        state = scanResult.getState(),
                        city = scanResult.getCity().trim(),
                        address = scanResult.getStreet().trim(),
                        dateOfIssue = dateOfIssue,
                        expireDate = expiryDate,
                    ),
                )

                // Three outcomes. With no limit, the result shows without an age check. With a
                // limit, the check shows as failed or passed. Each outcome gets the expiry flag.
                when {
                    isAgeLimitSet -> when {
                        isUnderAge -> view.showAgeCheckFailed(isExpired)
                        else -> view.showAgeCheckPassed(isExpired)
                    }
                    else -> view.showScanResultWithoutAgeCheck(isExpired)
                }

                // Saving runs after the result is shown, so a save failure shows the error alert
                // on top of the result.
                if (preferences.isSendScanningResults) {
                    saveScanRecord(result, scanDate.toString())
                }
                if (preferences.isTrackStatistics) {
                    val statistics =
                        Statistics(
                            date = scanDate,
                            gender = scanResult.getGender(),
                            age = scanResult.getAge(),
                        )
                    val db = FlowManager.getWritableDatabaseForTable(Statistics::class.java)
                    FlowManager.getModelAdapter(Statistics::class.java).save(statistics, db)
                }
            } catch (tr: Throwable) {
                // Catching Throwable, not only Exception, means Errors also take this
                // refund-and-alert path.
                Timber.e(tr)
                when {
                    reservedScan -> {
                        // The failed scan does not use up the free scan
                        preferences.scansLeft += 1
                        // Redraws the count that onScanResult had already lowered before
                        // processing.
                        showFreeScansLeft()
                        logScanAnalytics(true, true, true)
                    }
                    else -> logScanAnalytics(false, true, true)
                }

                view.showErrorAlert(
                    stringManager.format(R.string.alert_error_title),
                    stringManager.format(R.string.alert_error_scan_message),
                )
            }
        }
    }

    fun onStatisticsClicked() {
        view.showStatistics()
        firebaseManager.logEvent(EVENT_VIEW_STATISTICS)
    }

    fun onLicensesClicked() {
        view.showLicenses()
        firebaseManager.logEvent(EVENT_VIEW_LICENSES)
        firebaseManager.logEvent(EVENT_CLICK_RENEW_LICENSE)
    }

    /**
     * An active licence is checked first, then free scans, and otherwise the licence screen opens.
     * Every branch returns false. Example: with no licence and scansLeft 1, scansLeft becomes 0
     * and the scan is processed as reserved. If processing throws, scansLeft goes back to 1.
     */
    fun onScanResult(result: UsdlRecognizer.Result): Boolean {
        // A null expiry, or one in the past, counts as no active licence.
        val isLicenseActive: Boolean = preferences.licenceExpiresAt?.isAfterNow ?: false
        val reservedScans = preferences.scansLeft
        return when {
            isLicenseActive -> {
                logScanAnalytics(false, true, false)
                processScanResult(result, false)
                false
            }
            // Only a count above zero is used, so this path never makes scansLeft negative.
            reservedScans > 0 -> {
                // Lowered before processing so that the failure path in processScanResult can add
                // it back.
                preferences.scansLeft = reservedScans - 1
                showFreeScansLeft()
                processScanResult(result, true)
                false
            }
            else -> {
                logScanAnalytics(false, false, false)
                view.showLicenses()
                false
            }
        }
    }

    fun onCameraPermissionGranted() {
        // isLegalNoticeShown is set in onLegalNoticeAccepted, so this skips the legal notice after
        // it was accepted once.
        val isTermsAccepted = preferences.isLegalNoticeShown
        when (isTermsAccepted) {
            true -> {
                view.resumeScanning()
            }

            false -> {
                view.showLegalNotice()
            }
        }
    }

    /**
     * Any mode text other than the flash-on string turns the flash on.
     */
    fun toggleFlash() {
        val currentFlash = view.flashMode
        if (isFlashOn(currentFlash)) {
            view.setFlashEnabled(false)
        } else {
            view.setFlashEnabled(true)
        }
    }

    fun handleDeepLink(deepLink: String) {
        // If either parse returns null the setup error is shown, and serviceUsername and
        // servicePassword keep their previous values.
        val url = deepLink.toHttpUrlOrNull()
        val path = url?.pathSegments?.subList(1, url.pathSegments.size)?.joinToString("/")
        val baseUrl = path?.toHttpUrlOrNull()
        if (baseUrl != null) {
            val urlWithoutCredentials =
                baseUrl.newBuilder().apply {
                    username("")
                    password("")
                }.build()
            // HttpUrl.username and password are decoded, and they are empty strings when the URL
            // has none.
            val username = baseUrl.username
            val password = baseUrl.password
            serviceUsername = username
            servicePassword = password
            view.askToChangeServiceUrl(urlWithoutCredentials.toString(), username, password)
        } else {
            view.showErrorAlert(
                stringManager.format(R.string.error_service_url_setup_title),
                stringManager.format(R.string.error_service_url_setup),
            )
        }
    }

    fun onSettingsClicked() {
        view.showSettings()
        firebaseManager.logEvent(EVENT_VIEW_SETTINGS)
    }

    /**
     * Shows the cached status from preferences at once, then subscribes for fresh state. Each
     * ActiveLicence emission redraws the status. NoLicence shows the logout message and then
     * clears preferences. Errors and completion are only logged.
     */
    fun checkLicense() {
        if (!validateServiceUrl()) return
        val dateOfExpiration = preferences.licenceExpiresAt
        showLicenseStatus(dateOfExpiration?.isAfterNow ?: false, preferences.licenceExpiresAt)
        licenseChecker.getState()
            .subscribeOn(ioScheduler)
            .observeOn(callbackScheduler)
            .subscribeBy(
                onError = { t -> Timber.e(t) },
                onComplete = { Timber.w("LicenseChecker stream completed.") },
                onNext = { licenseState ->
                    when (licenseState) {
                        is ActiveLicence -> {
                            showLicenseStatus(licenseState.isActive, licenseState.expirationDate)
                        }
                        NoLicence -> {
                            notifyLogout(stringManager.format(R.string.alert_force_logout_message))
                            preferences.clear()
                        }
                    }
                },
            ).addTo(disposables)
    }

    /**
     * Later calls to showAnalyticsNoticeIfNeeded then resume scanning without the notice.
     */
    fun onAnalyticsNoticeAccepted() {
        preferences.isAnalyticsNoticeShown = true
        view.resumeScanning()
    }

    /**
     * showAnalyticsNoticeIfNeeded runs after resumeScanning and may replace it with the analytics
     * notice if that notice was never accepted.
     */
    fun onLegalNoticeAccepted() {
        preferences.isLegalNoticeShown = true
        view.resumeScanning()
        showAnalyticsNoticeIfNeeded()
    }

    fun closeScanResult() {
        view.hideScanResult()
    }

    /**
     * Disposes only subscriptions added so far; checkLicense calls made after this are disposed at
     * once.
     */
    fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Turns on result sending and stores the normalized URL. It logs the URL's top private domain,
     * which is null when the URL doesn't parse or has none. It then saves a new ServiceData row
     * and points preferences.currentApiId at it, which is the id saveScanRecord looks up.
     */
    fun changeServiceUrl(
        url: String,
        username: String?,
        password: String?,
    ) {
        preferences.isSendScanningResults = true
        val normalizedUrl = normalizeUrl(url)
        preferences.sendScansUrl = normalizedUrl
        val domain = normalizedUrl.toHttpUrlOrNull()?.topPrivateDomain()
        val bundle =
            Bundle().apply {
                putString(PARAMETER_DOMAIN, domain)
            }
        firebaseManager.logEvent(EVENT_CHANGE_SERVICE_URL, bundle)
        var serviceData: ServiceData
        // Basic authentication is used only when both username and password are non-empty; if only
        // one is given, both are dropped.
        if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            preferences.isBasicAuthentication = true
            serviceData =
                ServiceData(
                    url = normalizedUrl,
                    username = username,
                    password = password,
                )
            val db = FlowManager.getWritableDatabaseForTable(ServiceData::class.java)
            FlowManager.getModelAdapter(ServiceData::class.java).save(serviceData, db)
            preferences.currentApiId = serviceData.id
        } else {
            preferences.isBasicAuthentication = false
            serviceData =
                ServiceData(
                    url = normalizedUrl,
                )
            val db = FlowManager.getWritableDatabaseForTable(ServiceData::class.java)
            FlowManager.getModelAdapter(ServiceData::class.java).save(serviceData, db)
            preferences.currentApiId = serviceData.id
        }
    }
}
