/*
 * Assigns a ForgotPasswordPresenter directly to a ForgotPasswordActivity's presenter field, with
 * no null check.
 */
package co.taltevio.scannr.ui.forgot_password;

public final class ForgotPasswordInjector {
    public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
