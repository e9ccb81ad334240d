/*
 * Navigation contract the register presenter calls, in addition to BaseView.
 */
package co.taltevio.scannr.ui.register

import co.taltevio.scannr.ui.shared.BaseView

interface RegisterView : BaseView {

    fun navigateToScan()

    fun closeScreen()

}
