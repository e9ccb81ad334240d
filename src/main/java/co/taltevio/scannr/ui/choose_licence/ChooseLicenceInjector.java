/*
 * Writes a Billing and a LicensePresenter directly into a ChooseLicenceActivity's fields, so those
 * fields cannot be private. Null values pass through unchecked.
 */
package co.taltevio.scannr.ui.choose_licence;

import org.solovyev.android.checkout.Billing;

public final class ChooseLicenceInjector {
    public static void injectBilling(ChooseLicenceActivity instance, Billing billing) {
        instance.billing = billing;
    }

    public static void injectPresenter(ChooseLicenceActivity instance, LicensePresenter presenter) {
        instance.presenter = presenter;
    }
}
