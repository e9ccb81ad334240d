/*
 * Drives the login form against the test server. Empty fields are refused, and a wrong password
 * shows the server's message and stores no token. A right password stores the email and token and
 * starts the scan screen, and a stopped server shows a network error.
 */
package co.taltevio.scannr.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ui.scan.ScanActivity;
import co.taltevio.scannrapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTest {

    /**
     * Builds a new login screen on each call, so each attempt starts from empty fields and gets
     * its own dialog.
     */
    private LoginActivity logIn(String email, String password) {
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
    }

    private LoginActivity logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        return login;
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Each call leaves one field empty, so each refusal message is reached on its own.
        logIn("", "pw");
        waitForDialog("Please enter your email.");
        logIn("ann@example.com", "");
        waitForDialog("Please enter your password.");
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        register("ann@example.com", "right");
        logIn("ann@example.com", "wrong");
        waitForDialog("Invalid email or password");
        assertEquals("", preferences().getAccountToken());
    }

    @Test
    public void rightPasswordAfterLeavingOnceStoresAccountAndOpensScan() throws Exception {
        register("ann@example.com", "right");
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // The screen goes through a full pause, stop and restart cycle before anything is typed,
        // so login must still work after the user has left and come back.
        screen.pause().stop().restart().start().resume();
        LoginActivity login = logIn(screen.get(), "ann@example.com", "right");
        // Login completes asynchronously, so the test polls until a token is stored before
        // checking the email and the next screen.
        waitUntil(() -> !preferences().getAccountToken().isEmpty());
        assertEquals("ann@example.com", preferences().getAccountEmail());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverDownShowsNetworkError() {
        server.stop();
        logIn("ann@example.com", "right");
        waitForDialog("The server could not be reached. Check your connection and try again.");
    }
}
