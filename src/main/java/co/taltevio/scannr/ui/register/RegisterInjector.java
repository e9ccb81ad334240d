/*
 * Assigns a RegisterPresenter straight to a RegisterActivity's presenter field, unchecked.
 */
package co.taltevio.scannr.ui.register;

public final class RegisterInjector {
    public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
