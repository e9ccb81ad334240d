/*
 * Declares an injector that fills the injected members of a ChooseLicenceActivity instance.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity;
import dagger.android.AndroidInjector;

public interface ChooseLicenceActivitySubcomponent extends AndroidInjector<ChooseLicenceActivity> {
    abstract class Builder extends AndroidInjector.Builder<ChooseLicenceActivity> { }
}
