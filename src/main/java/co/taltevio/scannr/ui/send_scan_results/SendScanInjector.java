/*
 * Assigns a SendScanPresenter directly to a SendScanActivity's presenter field, with no null
 * check.
 */
package co.taltevio.scannr.ui.send_scan_results;

public final class SendScanInjector {
    public static void injectPresenter(SendScanActivity instance, SendScanPresenter presenter) {
        instance.presenter = presenter;
    }
}
