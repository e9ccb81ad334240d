package co.taltevio.scannr.ui.splash;

import org.solovyev.android.checkout.Checkout;

/**
 * Writes the injected fields directly, so they must not go private. Later calls overwrite them.
 */
public final class SplashInjector {
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectCheckout(SplashActivity instance, Checkout checkout) {
        instance.checkout = checkout;
    }
}
