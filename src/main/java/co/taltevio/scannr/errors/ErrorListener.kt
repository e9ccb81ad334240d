/*
 * Three error callbacks that handleError chooses between by error type.
 */
package co.taltevio.scannr.errors

interface ErrorListener {
    fun showNetworkError(throwable: Throwable)

    fun showError(error: String, code: Int)

    fun showUnknownError(throwable: Throwable)
}
