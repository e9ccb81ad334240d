/*
 * Navigation contract the login presenter calls, in addition to BaseView.
 */
package co.taltevio.scannr.ui.login

import co.taltevio.scannr.ui.shared.BaseView

interface LoginView : BaseView {

    fun navigateToScan()

    fun navigateToForgotPassword()

    fun navigateToRegister()

}
