/*
 * Implemented by the Application to supply the injector used by AndroidInjection.inject.
 */
package dagger.android;

import android.app.Activity;

public interface HasActivityInjector {
    AndroidInjector<Activity> activityInjector();
}
