/*
 * Injector for LoginActivity; its inject call fills that activity's injected members.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.login.LoginActivity;
import dagger.android.AndroidInjector;

/**
 * Builder's create call seeds the activity and then builds the injector.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> { }
}
