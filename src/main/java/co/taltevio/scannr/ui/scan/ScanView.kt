/*
 * Screen contract that ScanPresenter drives: it shows results, age and expiry outcomes, licence
 * banners, notices and errors, and it asks the user to confirm a new service URL.
 */
package co.taltevio.scannr.ui.scan

import co.taltevio.scannr.domain.model.Results
import co.taltevio.scannr.ui.shared.BaseView

interface ScanView : BaseView {

    /**
     * When the flash is on, this must equal the camera_flash_on string, because the presenter
     * compares the text.
     */
    val flashMode: String

    fun setFlashEnabled(enabled: Boolean)

    fun hideScanResult()

    fun resumeScanning()

    fun showSettings()

    fun showStatistics()

    fun showLicenses()

    fun showLegalNotice()

    fun showLicenseBanner(title: String, message: String)

    fun hideLicenseInfo()

    fun showScanResult(scannerResult: Results)

    fun showAgeCheckFailed(showExpired: Boolean)

    fun showAgeCheckPassed(showExpired: Boolean)

    fun returnScanData(scanData: String)

    fun showEmptyUrlError()

    fun showFreeScansLeftText(freeScansLeftText: String)

    fun showAnalyticsNotice()

    fun askToChangeServiceUrl(url: String, username: String?, password: String?)

    fun showMessage(message: String)

    fun showScanResultWithoutAgeCheck(showExpired: Boolean)
}
