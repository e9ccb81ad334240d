/*
 * Checks the settings screen: the toolbar shows the account email and a version line, and switches
 * are saved and shown again on a new screen. The age limit is picked from a dialog, and the
 * licence line shows either a plan prompt or the end date. Rows open other screens or ask for
 * confirmation, and the links start their intents. The helpers open a fresh screen, click and idle
 * the main looper, read the class of the next started activity, and press the positive button of
 * the latest dialog.
 */
package co.taltevio.scannr.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ViewIds;
import co.taltevio.scannr.database.Statistics;
import co.taltevio.scannr.ui.choose_licence.ChooseLicenceActivity;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.send_scan_results.SendScanActivity;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SettingsActivityTest extends AppTest {

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void click(SettingsActivity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call reads the
     * following start.
     */
    private static String nextScreen(SettingsActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsAccountAndVersion() {
        preferences().setAccountEmail("eve@example.com");
        SettingsActivity screen = open();
        ShadowLooper.idleMainLooper();
        assertEquals("eve@example.com", ((Toolbar) screen.findViewById(ViewIds.settingsToolbar)).getSubtitle());
        assertEquals("Version 1.3.0+b0", text(screen, ViewIds.textAppVersion));
    }

    @Test
    public void ageLimitIsSwitchedAndPicked() {
        SettingsActivity screen = open();
        // The age layout stays hidden until the switch is on. The picker then offers 14 to 99
        // starting at 14, and setting 21 stores it and shows 21y.
        assertEquals(View.GONE, screen.findViewById(ViewIds.ageLimitLayout).getVisibility());
        click(screen, ViewIds.switchAgeLimit);
        assertTrue(preferences().isAgeLimitSet());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.ageLimitLayout).getVisibility());

        click(screen, ViewIds.ageLimitLayout);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker age = picker.findViewById(ViewIds.agePicker);
        assertEquals(14, age.getMinValue());
        assertEquals(99, age.getMaxValue());
        assertEquals(14, age.getValue());
        age.setValue(21);
        picker.findViewById(ViewIds.btnSet).performClick();
        assertEquals(21, preferences().getAgeLimit());
        assertEquals("21y", text(screen, ViewIds.textAgeLimit));
    }

    @Test
    public void switchesAreStoredAndShownAgain() {
        SettingsActivity screen = open();
        // Each click flips its switch, so statistics starts off while analytics and the expiry
        // warning start on. The second screen must read the stored values back.
        click(screen, ViewIds.switchTrackStatistics);
        click(screen, ViewIds.switchSendAnalytics);
        click(screen, ViewIds.switchWarningExpiredID);
        assertTrue(preferences().isTrackStatistics());
        assertFalse(preferences().isSendAnalytics() || preferences().isWarningExpiredId());
        SettingsActivity again = open();
        assertTrue(((android.widget.Switch) again.findViewById(ViewIds.switchTrackStatistics)).isChecked());
        assertFalse(((android.widget.Switch) again.findViewById(ViewIds.switchWarningExpiredID)).isChecked());
    }

    @Test
    public void licenceLineShowsPlanOrEndDate() {
        SettingsActivity screen = open();
        assertEquals("Choose licence plan", text(screen, ViewIds.textChooseLicencePlan));
        click(screen, ViewIds.textChooseLicencePlan);
        assertEquals(ChooseLicenceActivity.class.getName(), nextScreen(screen));

        // Setting the end ten days and an hour ahead keeps the whole-day count at 10, even though
        // a little time passes before the screen computes it.
        preferences().setLicenceExpiresAt(DateTime.now().plusDays(10).plusHours(1));
        SettingsActivity licensed = open();
        assertTrue(text(licensed, ViewIds.textCurrentPlanEndOn).endsWith("(10 days left)"));
    }

    @Test
    public void screensAndConfirmations() {
        // A statistics row and a token exist first, so the reset and the logout have something to
        // clear.
        Statistics row = new Statistics(0, DateTime.now(), "Male", 30);
        FlowManager.getModelAdapter(Statistics.class).save(row, FlowManager.getWritableDatabaseForTable(Statistics.class));
        preferences().setAccountToken("token");
        SettingsActivity screen = open();
        click(screen, ViewIds.textSendScanningResults);
        assertEquals(SendScanActivity.class.getName(), nextScreen(screen));

        click(screen, ViewIds.textResetStatistics);
        confirm();
        assertTrue(SQLite.select().from(Statistics.class).queryList().isEmpty());

        click(screen, ViewIds.textLegalNotice);
        assertEquals("Scannr reads the data stored on an ID. You are responsible for using it lawfully.", dialogMessage());
        // Back does not close the legal notice, so it stays showing.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(screen, ViewIds.textLogoutSettings);
        confirm();
        assertEquals("", preferences().getAccountToken());
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void linksStartTheirIntents() {
        SettingsActivity screen = open();
        click(screen, ViewIds.feedbackButton);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals("Scannr feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(screen, ViewIds.shareButton);
        // Share goes through a chooser whose wrapped intent sits in EXTRA_INTENT, and its text
        // ends with the app's store id.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=co.taltevio.scannrapp"));
        click(screen, ViewIds.rateButton);
        assertEquals("market://details?id=co.taltevio.scannrapp", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen, ViewIds.textPrivacyPolicy);
        assertEquals("https://www.iubenda.com/privacy-policy/52228649", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen, ViewIds.textTermsOfService);
        // Only checks that the terms link is not empty.
        assertFalse(shadowOf(screen).getNextStartedActivity().getDataString().isEmpty());
    }
}
