package co.taltevio.scannr;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric runs ScannrApp through this class (named Test + the application's name): each test
 * starts a new application in the same process, so the process-wide WorkManager and FirebaseApp
 * of the previous test are let go first.
 */
public class TestScannrApp extends ScannrApp {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}
