/*
 * Declares the display operations the send-scan screen must offer to show or hide loading, service
 * settings, credentials, test results and the send button.
 */
package co.taltevio.scannr.ui.send_scan_results

import co.taltevio.scannr.ui.shared.BaseView

interface SendScanView : BaseView {
    override fun showLoading()
    override fun hideLoading()
    fun hideServiceSettings()
    fun hideCredentials()
    fun setCredentials(username: String, password: String)
    fun setServiceUrl(url: String)
    fun showTestPassed()
    fun setSendEnabled(enabled: Boolean)
    fun showServiceSettings()
    fun setBasicAuthEnabled(enabled: Boolean)
    fun resetTestButton()
    fun showTestFailed()
    fun showCredentials()
}
