/*
 * Drives the forgot-password form: an empty email is refused, and a registered email gets the
 * server's confirmation naming that address.
 */
package co.taltevio.scannr.ui.forgot_password;

import android.widget.Button;
import android.widget.EditText;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannrapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordActivityTest extends AppTest {

    /**
     * Opens a fresh screen, types the email and presses send; callers then wait for the resulting
     * dialog.
     */
    private void requestReset(String email) {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etEmailForgotPassword)).setText(email);
        ((Button) screen.findViewById(R.id.btnSendPassword)).performClick();
    }

    @Test
    public void emptyEmailIsRefused() {
        requestReset("");
        waitForDialog("Please enter your email.");
    }

    @Test
    public void knownEmailShowsServerNotice() throws Exception {
        // The account must exist on the server first, since the notice is the server's answer.
        register("cat@example.com", "pw");
        requestReset("cat@example.com");
        waitForDialog("We sent password reset instructions to cat@example.com");
    }
}
