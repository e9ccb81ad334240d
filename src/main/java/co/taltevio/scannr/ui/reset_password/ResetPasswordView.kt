/*
 * Adds to BaseView the step that moves on to scanning after a reset.
 */
package co.taltevio.scannr.ui.reset_password

import co.taltevio.scannr.ui.shared.BaseView

interface ResetPasswordView : BaseView {
    fun openScan()
}
