package co.taltevio.scannr.ui.send_scan_results

import co.taltevio.scannr.ui.shared.BaseView

/**
 * UI commands the send-scan-results screen must implement.
 */
interface SendScanView : BaseView {
    override fun showLoading()
    override fun hideLoading()
    fun showError()
    fun showSuccess()
    fun showShareDialog(downloadUrl: String, email: String)
    fun showMessage(id: String)
    fun close()
    fun setSendEnabled(enabled: Boolean)
    fun showEmptyState()
    fun setProgressVisible(visible: Boolean)
    fun showSendSuccessMessage()
    fun showLoading2()
    fun hideLoading2()
}
