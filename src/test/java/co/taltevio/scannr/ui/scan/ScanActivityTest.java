/*
 * Exercises the scan screen by feeding barcode text straight into the recognizer view. It uses a
 * sample driver-licence barcode whose fields are edited by string replacement to reach other
 * cases. The helpers start the screen with an intent, scan, and close the result sheet, each
 * idling the main looper so posted UI work is done before assertions run. Tests cover the holder
 * details, age and expiry checks, free-scan counting, failed reads, the flash, pick mode returning
 * raw data, a link that sets up sending to a service, storage for sending and statistics, and the
 * redirect to login when there is no account.
 */
package co.taltevio.scannr.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.work.WorkManager;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.database.ScanResultsApi;
import co.taltevio.scannr.database.Statistics;
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannrapp.R;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class ScanActivityTest extends AppTest {
    /** The barcode of a licence, born 15 Jan 1990, issued 2015, expiring 2030. */
    static final String LICENCE = "@\n\u001e\rANSI 636014040002DL00410278ZC03190024DLDAQD1234562\nDCSSMITH\nDACJOHN\n"
            + "DBD01152015\nDBB01151990\nDBA01152030\nDBC1\nDAU070 in\nDAYBRO\nDAG123 MAIN STREET\nDAISACRAMENTO\n"
            + "DAJCA\nDAK958350000\n";

    /**
     * Every test runs logged in, with both notices shown and the camera permission granted, so the
     * screen opens straight to scanning.
     */
    @Before
    public void loggedIn() throws Exception {
        logIn("scan@example.com");
        preferences().setLegalNoticeShown(true);
        preferences().setAnalyticsNoticeShown(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    static ScanActivity start(Intent intent) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return scan;
    }

    static ScanActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
    }

    static void scan(Activity screen, String barcode) {
        ((RecognizerRunnerView) screen.findViewById(R.id.recognizerRunnerView)).onBarcode(barcode);
        ShadowLooper.idleMainLooper();
    }

    static void closeResult(Activity screen) {
        // Closing the result sheet readies the same activity for the next scan.
        screen.findViewById(R.id.closeButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void validLicenceShowsHolder() {
        ScanActivity screen = start();
        scan(screen, LICENCE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coordinatorBottomSheetLayout).getVisibility());
        assertEquals("John Smith", text(screen, R.id.textFullName));
        assertTrue(text(screen, R.id.textGenderAndAge).startsWith("Male, "));
        assertEquals("15 Jan 1990", text(screen, R.id.textBirthDayResult));
        // The sample's height field holds 070 inches, which is 5 feet 10 inches.
        assertEquals("5'10\"", text(screen, R.id.textHeightResult));
        assertEquals("Brown", text(screen, R.id.textEyeColorResult));
        assertEquals("123 MAIN STREET", text(screen, R.id.textAddressResult));
        assertEquals("SACRAMENTO", text(screen, R.id.textCityResult));
        assertEquals("15 Jan 2015", text(screen, R.id.textDateOfIssueResult));
        assertEquals("15 Jan 2030", text(screen, R.id.textExpiryDateResult));
    }

    @Test
    public void ageLimitAndExpiryAreChecked() {
        preferences().setAgeLimitSet(true);
        preferences().setAgeLimit(21);
        preferences().setWarningExpiredId(true);
        ScanActivity screen = start();
        scan(screen, LICENCE);
        // Born 1990, the holder is over 21, and the 2030 expiry lies ahead, so the check passes
        // and the expired label stays invisible.
        assertEquals("Check passed", text(screen, R.id.textCheckPassedOrNot));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textIdExpired).getVisibility());

        closeResult(screen);
        // The edited barcode moves the birth date to 15 Jan 2015 and the expiry to 15 Jan 2020, so
        // the holder is under 21 and the ID has expired.
        scan(screen, LICENCE.replace("DBB01151990", "DBB01152015").replace("DBA01152030", "DBA01152020"));
        assertEquals("Insufficient age", text(screen, R.id.textCheckPassedOrNot));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textIdExpired).getVisibility());
    }

    @Test
    public void freeScansAreCountedAndRunOut() {
        ScanActivity screen = start();
        assertEquals("Free scans left: 20", text(screen, R.id.textScansLeft));
        scan(screen, LICENCE);
        assertEquals("Free scans left: 19", text(screen, R.id.textScansLeft));

        // The count is set to 0 while the screen is already running, so the running screen must
        // pick up the zero at the next scan.
        preferences().setScansLeft(0);
        closeResult(screen);
        scan(screen, LICENCE);
        assertEquals(ChooseLicenceActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableScanGivesItsFreeScanBack() {
        ScanActivity screen = start();
        // Month 02 with day 30 is no real date, so the read fails. The scan taken for it is handed
        // back, leaving the count at 20, and a retry dialog appears.
        scan(screen, LICENCE.replace("DBB01151990", "DBB02301990"));
        assertEquals(20, preferences().getScansLeft());
        assertEquals("Free scans left: 20", text(screen, R.id.textScansLeft));
        waitForDialog("The barcode could not be read. Please scan again.");
    }

    @Test
    public void buyButtonOpensLicenceScreen() {
        ScanActivity screen = start();
        screen.findViewById(R.id.btnBuyRenewLicence).performClick();
        assertEquals(ChooseLicenceActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flashButtonTogglesTorch() {
        ScanActivity screen = start();
        screen.findViewById(R.id.flashButton).performClick();
        assertEquals("Flash on", text(screen, R.id.textFlashOnOff));
        screen.findViewById(R.id.flashButton).performClick();
        assertEquals("Flash off", text(screen, R.id.textFlashOnOff));
    }

    @Test
    public void pickReturnsRawScan() {
        // A pick intent hides the settings and chart icons. A scan then finishes the screen and
        // puts the raw data as JSON in the scanData extra.
        ScanActivity screen = start(new Intent(Intent.ACTION_PICK));
        assertEquals(View.GONE, screen.findViewById(R.id.imageSettings).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imageChart).getVisibility());
        scan(screen, LICENCE);
        assertTrue(screen.isFinishing());
        String data = shadowOf(screen).getResultIntent().getStringExtra("scanData");
        assertTrue(data, data.contains("\"kPPCustomerFamilyName\":\"SMITH\""));
    }

    @Test
    public void restTrackingLinkSwitchesSendingOn() {
        // The link embeds user scanner and password secret in the server URL. The first offer is
        // declined with the negative button, and the next start offers it again.
        String link = "https://scannr.page.link/rest-tracking/" + server.getUrl().replace("://", "://scanner:secret@") + "/scans";
        start(openDynamicLink(link));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        start(openDynamicLink(link));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the URL without the credentials. The username is kept in the
        // ServiceData row that the current API id points to.
        assertEquals("Send scanning results to " + server.getUrl() + "/scans?", dialogMessage());
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(preferences().isSendScanningResults());
        assertEquals(server.getUrl() + "/scans", preferences().getSendScansUrl());
        assertEquals("scanner", SQLite.select().from(co.taltevio.scannr.database.ServiceData.class)
                .where(co.taltevio.scannr.database.ApiAdapter.idColumn.eq(preferences().getCurrentApiId())).querySingle().getUsername());

        // A rest-tracking link without a usable URL shows an invalid-link message.
        start(openDynamicLink("https://scannr.page.link/rest-tracking/nothing"));
        assertEquals("The link to the scan service is not valid.", dialogMessage());
    }

    @Test
    public void scansAreStoredForSendingAndStatistics() throws Exception {
        preferences().setSendScanningResults(true);
        preferences().setTrackStatistics(true);
        ScanActivity screen = start();
        scan(screen, LICENCE);
        assertEquals(1, SQLite.select().from(ScanResultsApi.class).queryList().size());
        Statistics row = SQLite.select().from(Statistics.class).querySingle();
        assertEquals("Male", row.getGender());
        assertFalse(WorkManager.getInstance(screen).getWorkInfosForUniqueWork("one-off-scan-send").get().isEmpty());
    }

    @Test
    public void noAccountOpensLoginForResult() {
        // An empty token counts as no account, so the screen opens login with setResult set to
        // true.
        preferences().setAccountToken("");
        ScanActivity screen = start();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("setResult", false));
    }
}
