/*
 * Declares an injector whose inject call fills the injected members of ForgotPasswordActivity.
 */
package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.forgot_password.ForgotPasswordActivity;
import dagger.android.AndroidInjector;

public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> { }
}
