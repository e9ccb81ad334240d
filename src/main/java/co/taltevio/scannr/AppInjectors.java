/*
 * Static setters that store injected collaborators into fields of a ScannrApp instance. Each
 * method writes exactly one field and does nothing else, so the caller decides when the app is
 * populated and in what order.
 */
package co.taltevio.scannr;

import android.app.Activity;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.utils.Analytics;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns injected members to {@link ScannrApp}.
 */
public final class AppInjectors {

    public static void setActivityInjector(
            ScannrApp scannrApp,
            DispatchingAndroidInjector<Activity> injector
    ) {
        scannrApp.activityInjector = injector;
    }

    public static void setPreferenceStorage(ScannrApp scannrApp, Preferences preferences) {
        scannrApp.sharedPreferences = preferences;
    }

    public static void setAnalytics(ScannrApp scannrApp, Analytics analytics) {
        scannrApp.firebaseManager = analytics;
    }
}
