package co.taltevio.scannr.ui.scan

import co.taltevio.scannr.domain.model.Results
import co.taltevio.scannr.ui.shared.BaseView

/**
 * Screen contract for ScanPresenter. The Boolean passed to the scan-result methods carries the
 * presenter's expired-ID flag, and flashMode is compared with the camera_flash_on string to decide
 * the toggle.
 */
interface ScanView : BaseView {

    val flashMode: String

    fun setFlashEnabled(enabled: Boolean)

    fun openCameraScreen()

    fun showScanScreen()

    fun showSettings()

    fun showStatistics()

    fun showLicenses()

    fun showLoginScreen()

    fun showLicenseBanner(title: String, message: String)

    fun hideLicenseInfo()

    fun showScanResult(scannerResult: Results)

    fun showDemoScanResult(disabled: Boolean)

    fun showFreeScanResult(disabled: Boolean)

    fun showRawScanData(scannerResult: String)

    fun showEmptyUrlError()

    fun showFreeScansLeftText(freeScansLeftText: String)

    fun showLoginPrompt()

    fun showServiceDetails(logoUrl: String, name: String?, url: String?)

    fun showMessage(message: String)

    fun showScanResultNoLicense(disabled: Boolean)
}
