/*
 * Runs the scan screen against a test server to check the licence flow. A refused licence must
 * leave no expiry date and keep the free-scan count. A token the server rejects must clear the
 * stored token, show a session-ended dialog and send the user to login. Before each test, the
 * @Before method marks both notices as shown and grants the camera permission, so the scan screen
 * opens straight to scanning.
 */
package co.taltevio.scannr.di.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.scan.ScanActivity;
import co.taltevio.scannrapp.R;

import org.junit.Before;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class LicenceManagerImplTest extends AppTest {

    @Before
    public void noticesAccepted() {
        preferences().setLegalNoticeShown(true);
        preferences().setAnalyticsNoticeShown(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }


    @Test
    public void refusedLicenceKeepsFreeScansBanner() throws Exception {
        logIn("poll@example.com");
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).create();
        ScanActivity scan = controller.get();
        // A copy-on-write list lets states be added from whichever thread emits them while
        // waitUntil reads the size on the test thread.
        List<LicenceState> states = new CopyOnWriteArrayList<>();
        // Subscribing after create() but before start() records every state from the first licence
        // check.
        scan.licenseChecker.getState().subscribe(states::add);
        controller.start().postCreate(null).resume().visible();
        // The first check yields two states. Stopping and restarting the screen must run a second
        // check that adds two more, for four in all.
        waitUntil(() -> states.size() == 2);
        // Idling the main looper lets the UI apply the last state before the banner is read.
        ShadowLooper.idleMainLooper();
        assertNull(preferences().getLicenceExpiresAt());
        assertEquals("Free scans left: 20", text(scan, R.id.textScansLeft));

        controller.stop();
        controller.restart();
        waitUntil(() -> states.size() == 4);
    }

    @Test
    public void rejectedTokenLogsOut() {
        preferences().setAccountEmail("gone@example.com");
        preferences().setAccountToken("expired");
        ScanActivity scan;
        synchronized (server) { // the server answers after the screen has started, as over a network
            scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        }
        waitForDialog("Your session has ended. Please log in again.");
        assertEquals("", preferences().getAccountToken());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
