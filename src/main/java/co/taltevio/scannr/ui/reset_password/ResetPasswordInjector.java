/*
 * Assigns a ResetPasswordPresenter directly to a ResetPasswordActivity's presenter field, with no
 * null check.
 */
package co.taltevio.scannr.ui.reset_password;

public final class ResetPasswordInjector {
    public static void injectPresenter(ResetPasswordActivity instance, ResetPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
