/*
 * Drives the screen that sets up sending scan results to a web service. Its switches reveal the
 * URL and credential fields and are stored at once. A test request posts a sample scan to the test
 * server and reports pass or fail. Save normalises and stores the service, or switches sending
 * off, and back asks before dropping unsaved edits. The click helper idles the main looper so each
 * click's posted work finishes before the next step.
 */
package co.taltevio.scannr.ui.send_scan_results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.database.ApiAdapter;
import co.taltevio.scannr.database.ServiceData;
import co.taltevio.scannrapp.R;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class SendScanActivityTest extends AppTest {

    private SendScanActivity open() {
        return Robolectric.buildActivity(SendScanActivity.class).setup().get();
    }

    private static void type(SendScanActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(SendScanActivity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchesShowControlsAndAreStored() {
        SendScanActivity screen = open();
        // Sending starts off with the URL field hidden; one click turns it on in preferences and
        // shows the field.
        assertEquals(View.GONE, screen.findViewById(R.id.etServiceUrl).getVisibility());
        click(screen, R.id.sendScanSwitch);
        assertTrue(preferences().isSendScanningResults());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etServiceUrl).getVisibility());

        // A service with username ann is saved and made current before basic authentication is
        // switched on, so the screen fills the username from that stored row.
        ServiceData service = new ServiceData(0, "https://receiver.example", "ann", "pw");
        FlowManager.getModelAdapter(ServiceData.class).save(service, FlowManager.getWritableDatabaseForTable(ServiceData.class));
        preferences().setCurrentApiId(service.getId());
        click(screen, R.id.basicAuthenticationSwitch);
        assertTrue(preferences().isBasicAuthentication());
        assertEquals("ann", text(screen, R.id.etServiceUsername));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etServicePassword).getVisibility());
    }

    @Test
    public void testRequestReachesReceiverOrShowsItsError() {
        SendScanActivity screen = open();
        click(screen, R.id.sendScanSwitch);
        // Both switches go on before typing, since they reveal the URL and credential fields.
        click(screen, R.id.basicAuthenticationSwitch);
        type(screen, R.id.etServiceUrl, server.getUrl() + "/scans");
        type(screen, R.id.etServiceUsername, "scanner");
        type(screen, R.id.etServicePassword, "secret");
        click(screen, R.id.btnTestRequest);
        waitUntil(() -> "Test passed".equals(text(screen, R.id.btnTestRequest)));
        // The receiver records each body it gets, and the first must carry the sample holder with
        // family name DOE.
        assertTrue(server.scans.get(0).contains("\"kPPCustomerFamilyName\":\"DOE\""));

        // With the wrong password the receiver answers 401, and the dialog appends that code to
        // its error text.
        type(screen, R.id.etServicePassword, "wrong");
        click(screen, R.id.btnTestRequest);
        waitUntil(() -> "Test failed".equals(text(screen, R.id.btnTestRequest)));
        waitForDialog("The server answered with an error.401");
    }

    @Test
    public void saveStoresServiceAndEmptyUrlSwitchesOff() {
        SendScanActivity screen = open();
        click(screen, R.id.sendScanSwitch);
        type(screen, R.id.etServiceUrl, "receiver.example/scans");
        click(screen, R.id.btnSaveSendScanSettings);
        assertEquals("https://receiver.example/scans", preferences().getSendScansUrl());
        ServiceData saved = SQLite.select().from(ServiceData.class)
                .where(ApiAdapter.idColumn.eq(preferences().getCurrentApiId())).querySingle();
        assertEquals("https://receiver.example/scans", saved.getUrl());

        click(screen, R.id.etServiceUrl);
        // Saving an empty URL switches sending off and resets the current API id to -1.
        type(screen, R.id.etServiceUrl, "");
        click(screen, R.id.btnSaveSendScanSettings);
        assertFalse(preferences().isSendScanningResults());
        assertEquals(-1, preferences().getCurrentApiId());
    }

    @Test
    public void backWithUnsavedChangesAsks() {
        ActivityController<SendScanActivity> controller = Robolectric.buildActivity(SendScanActivity.class).setup();
        // Turning sending on counts as an unsaved change, so back shows a question instead of
        // finishing.
        click(controller.get(), R.id.sendScanSwitch);
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        assertEquals("You have unsaved changes. Leave anyway?", dialogMessage());

        // The second screen starts with a saved URL. Focusing the field and typing a different URL
        // must also stop back from finishing.
        preferences().setSendScansUrl("https://receiver.example/scans");
        SendScanActivity focused = open();
        focused.findViewById(R.id.etServiceUrl).requestFocus(); // what the first tap on a field does
        type(focused, R.id.etServiceUrl, "https://other.example/scans");
        focused.onBackPressed();
        assertFalse(focused.isFinishing());
    }
}
