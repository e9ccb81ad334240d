/*
 * Assigns a LoginPresenter straight to a LoginActivity's presenter field, unchecked.
 */
package co.taltevio.scannr.ui.login;

public final class LoginInjector {
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
