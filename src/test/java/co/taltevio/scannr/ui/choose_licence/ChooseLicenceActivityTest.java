/*
 * Opens the licence-choice screen with no billing service available and checks its fallback: no
 * current plan, plan names shown with "?" in place of prices, and a snackbar saying purchases are
 * unsupported. It also checks that the buy buttons lock briefly and grant no licence.
 */
package co.taltevio.scannr.ui.choose_licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannrapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ChooseLicenceActivityTest extends AppTest {

    @Test
    public void showsPlansWithoutLicenceOrBilling() {
        ChooseLicenceActivity screen = Robolectric.buildActivity(ChooseLicenceActivity.class).setup().get();
        // Idling the main looper runs the posted work that fills in the texts and shows the
        // snackbar.
        ShadowLooper.idleMainLooper();
        assertEquals("No licence", text(screen, R.id.textCurrentPlanOrNoLicence));
        assertEquals("3 months", text(screen, R.id.textMonths));
        assertEquals("1 year", text(screen, R.id.textYear));
        assertEquals("?", text(screen, R.id.btnMonths));
        assertEquals("?", text(screen, R.id.btnYear));
        assertTrue(((android.widget.TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text))
                .getText().toString().equals("Purchases are not supported on this device."));
    }

    @Test
    public void buyButtonsLockForASecondAndGrantNothing() {
        ChooseLicenceActivity screen = Robolectric.buildActivity(ChooseLicenceActivity.class).setup().get();
        Button months = screen.findViewById(R.id.btnMonths);
        // One click disables both buy buttons. A second of looper time enables them again, and the
        // expiry date stays null because no purchase completed.
        months.performClick();
        assertFalse(months.isEnabled());
        assertFalse(screen.findViewById(R.id.btnYear).isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(months.isEnabled());
        assertNull(preferences().getLicenceExpiresAt());
    }
}
