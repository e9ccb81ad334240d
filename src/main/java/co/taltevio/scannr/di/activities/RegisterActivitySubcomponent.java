/*
 * Declares an injector whose inject call fills the injected members of RegisterActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.register.RegisterActivity;
import dagger.android.AndroidInjector;

public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> { }
}
