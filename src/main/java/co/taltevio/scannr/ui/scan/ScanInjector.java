/*
 * Assigns a LicenceManager and a ScanPresenter directly to a ScanActivity's fields, with no null
 * checks. The LicenceManager is stored in the field named licenseChecker.
 */
package co.taltevio.scannr.ui.scan;

import co.taltevio.scannr.di.scan.LicenceManager;

public final class ScanInjector {
    public static void injectLicenceManager(ScanActivity instance, LicenceManager licenceManager) {
        instance.licenseChecker = licenceManager;
    }

    public static void injectPresenter(ScanActivity instance, ScanPresenter presenter) {
        instance.presenter = presenter;
    }
}
