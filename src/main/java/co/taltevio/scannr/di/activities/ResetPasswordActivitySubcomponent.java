/*
 * Declares an injector whose inject call fills the injected members of ResetPasswordActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.reset_password.ResetPasswordActivity;
import dagger.android.AndroidInjector;

public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> { }
}
