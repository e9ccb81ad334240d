package co.taltevio.scannr.ui.forgot_password

import co.taltevio.scannr.ui.shared.BaseView

/**
 * ForgotPasswordView provides functionalities for forgot password activity
 */
interface ForgotPasswordView : BaseView
