package co.taltevio.scannr.di.activities;

import co.taltevio.scannr.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for SplashActivity, filling its injected members through inject.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * create seeds the activity, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> { }
}
