/*
 * Injector for ScanActivity; its inject call fills that activity's injected members.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.scan.ScanActivity;
import dagger.android.AndroidInjector;

public interface ScanActivitySubcomponent extends AndroidInjector<ScanActivity> {
    /**
     * Built by seeding one activity instance, then calling build.
     */
    abstract class Builder extends AndroidInjector.Builder<ScanActivity> { }
}
