package co.taltevio.scannr;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.google.firebase.FirebaseApp;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs ScannrApp through this class (named Test + the application's name): each test
 * starts a new application in the same process, so the process-wide WorkManager, its constraint
 * trackers and FirebaseApp of the previous test are let go first. The process gets the package's
 * name, as on a device, where WorkManager runs work. Crash reporting is turned off, as a user may,
 * so that no run sends reports.
 */
public class TestScannrApp extends ScannrApp {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        Trackers.setInstance(null);
        getApplicationInfo().processName = getPackageName();
        FirebaseApp.clearInstancesForTest();
        getSharedPreferences("com.google.firebase.crashlytics", MODE_PRIVATE).edit()
                .putBoolean("firebase_crashlytics_collection_enabled", false).commit();
        super.onCreate();
    }
}
