/*
 * Screen contract for a loading indicator and titled alerts; BaseActivity implements it.
 */
package co.taltevio.scannr.ui.shared

interface BaseView {

    fun showLoading()
    fun hideLoading()
    fun showAlert(title: String, message: String)
    fun showErrorAlert(errorTitle: String, errorMessage: String)
}
