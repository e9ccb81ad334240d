/*
 * Injects an Activity through its Application. The Application must implement HasActivityInjector,
 * and the injector it returns must not be null; otherwise an exception is thrown before any
 * injection happens.
 */
package dagger.android;

import android.app.Activity;
import android.app.Application;

import dagger.internal.Preconditions;

public final class AndroidInjection {
    public static void inject(Activity activity) {
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();
        // Fails fast with the names of the Application class and the required interface.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
        // The message template is filled with the Application class.
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        activityInjector.inject(activity);
    }
}
