/*
 * Declares an injector whose inject call fills the injected members of SettingsActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.settings.SettingsActivity;
import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> { }
}
