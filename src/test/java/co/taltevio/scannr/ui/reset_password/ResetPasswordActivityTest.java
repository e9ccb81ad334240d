/*
 * Tests password reset through the link the server sends. resetLink asks the test server for a
 * reset and takes the link from what the server prints, openLink starts the reset screen from that
 * link, and submit fills and sends the form. A mismatch, or a screen opened without a link, sends
 * nothing. A valid link sets the new password, stores a token and opens the scan screen, after
 * which login with the new password must succeed.
 */
package co.taltevio.scannr.ui.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.scan.ScanActivity;
import co.taltevio.scannrapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivityTest extends AppTest {

    /** Asks the server for a reset of the account and returns the link it prints. */
    private String resetLink(String email) throws Exception {
        // Standard output is swapped for an in-memory stream during the request, because the
        // server prints the reset link rather than returning it.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Request request = new Request.Builder().url(server.getUrl() + "/api/v1/passwords")
                    .post(RequestBody.create("{\"user\":{\"email\":\"" + email + "\"}}", MediaType.get("application/json"))).build();
            new OkHttpClient().newCall(request).execute().close();
        } finally {
            // Restoring the real stream in finally keeps later output visible even when the
            // request throws.
            System.setOut(console);
        }
        // Takes the first run of non-space characters that starts with http and contains
        // /password-reset/. If nothing matches, group(1) throws IllegalStateException and the test
        // fails.
        Matcher link = Pattern.compile("(http\\S+/password-reset/\\S+)").matcher(printed.toString());
        link.find();
        return link.group(1);
    }

    private ResetPasswordActivity openLink(String link) {
        return Robolectric.buildActivity(ResetPasswordActivity.class, openDynamicLink(link)).setup().get();
    }

    private void submit(ResetPasswordActivity screen, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.etNewPasswordInRP)).setText(password);
        ((EditText) screen.findViewById(R.id.etConfirmNewPasswordInRP)).setText(confirmation);
        ((Button) screen.findViewById(R.id.btnResetPassword)).performClick();
    }

    @Test
    public void nothingIsSentOnMismatchOrWithoutLink() throws Exception {
        register("dan@example.com", "old");
        submit(openLink(resetLink("dan@example.com")), "new", "other");
        waitForDialog("The passwords do not match.");

        ResetPasswordActivity withoutLink = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        submit(withoutLink, "new", "new");
        assertNull(shadowOf(withoutLink).getNextStartedActivity());
    }

    @Test
    public void linkResetsPasswordAndOpensScan() throws Exception {
        register("dan@example.com", "old");
        ResetPasswordActivity screen = openLink(resetLink("dan@example.com"));
        submit(screen, "new", "new");
        waitUntil(() -> !preferences().getAccountToken().isEmpty());
        assertEquals(ScanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Clearing the token and logging in with the new password shows the server really changed
        // the password, not only that the reset handed out a token.
        preferences().setAccountToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText("dan@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("new");
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        waitUntil(() -> !preferences().getAccountToken().isEmpty());
    }
}
