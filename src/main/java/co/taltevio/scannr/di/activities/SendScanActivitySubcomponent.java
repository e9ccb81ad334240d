/*
 * Declares an injector whose inject call fills the injected members of SendScanActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.send_scan_results.SendScanActivity;
import dagger.android.AndroidInjector;

public interface SendScanActivitySubcomponent extends AndroidInjector<SendScanActivity> {
    abstract class Builder extends AndroidInjector.Builder<SendScanActivity> { }
}
