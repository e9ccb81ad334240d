/*
 * Drives the registration form. Incomplete or mismatched entries are refused with a dialog, a new
 * email stores the account and opens the scan screen, and an email already registered shows the
 * server's error.
 */
package co.taltevio.scannr.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ui.scan.ScanActivity;
import co.taltevio.scannrapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTest {

    /**
     * Fills all three fields on a new screen and presses register. The two-argument register
     * called in takenEmailShowsServerError is a separate inherited helper that sets up an existing
     * account.
     */
    private RegisterActivity register(String email, String password, String confirmation) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etRegisterEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.etRegisterNewPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.etRegisterConfirmPassword)).setText(confirmation);
        ((Button) screen.findViewById(R.id.btnRegister)).performClick();
        return screen;
    }

    @Test
    public void incompleteFormsAreRefused() {
        register("", "pw", "pw");
        waitForDialog("Please enter your email.");
        // An empty confirmation gives the password prompt rather than the mismatch message; only a
        // non-empty, different confirmation reaches the mismatch.
        register("bob@example.com", "pw", "");
        waitForDialog("Please enter a password.");
        register("bob@example.com", "pw", "other");
        waitForDialog("The passwords do not match.");
    }

    @Test
    public void newEmailStoresAccountAndOpensScan() {
        RegisterActivity screen = register("bob@example.com", "pw", "pw");
        waitUntil(() -> !preferences().getAccountToken().isEmpty());
        assertEquals("bob@example.com", preferences().getAccountEmail());
        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takenEmailShowsServerError() throws Exception {
        register("bob@example.com", "first");
        register("bob@example.com", "pw", "pw");
        waitForDialog("Email has already been taken");
    }
}
