package co.taltevio.scannr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import co.taltevio.scannr.di.processing.Preferences;
import co.taltevio.scannr.ui.shared.DeepLinkActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import scannr.stub.LicensingServer;

/** Runs the app against the licensing server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LicensingServer server;

    @Before
    public void startServer() throws IOException {
        server = new LicensingServer(0, "scanner", "secret");
        System.setProperty("scannr.apiUrl", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("scannr.apiUrl");
    }

    /** Creates an account on the server, as the register screen would; returns its token. */
    protected String register(String email, String password) throws IOException {
        String body = "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"device_id\":\"test\"}}";
        Request request = new Request.Builder().url(server.getUrl() + "/api/v1/users")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String answer = response.body().string();
            return answer.replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        }
    }

    /** Registers an account and stores it as the logged-in one. */
    protected void logIn(String email) throws IOException {
        preferences().setAccountToken(register(email, "pw"));
        preferences().setAccountEmail(email);
    }

    protected static Preferences preferences() {
        return ScannrApp.Companion.getInstance().getAppComponent().getPreferences();
    }

    /** Lets the main looper run until the condition holds, for up to fifteen seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Counted in real pauses: under Robolectric the clocks and Thread.sleep are its own.
        for (int tries = 0; tries < 750 && !condition.getAsBoolean(); tries++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(20_000_000L);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the link the way Play services hands a resolved dynamic link to DeepLinkActivity; returns what it starts. */
    protected static Intent openDynamicLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scannr.page.link/open"));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, link, 0, 0L, null, null), intent,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        waitUntil(deepLink::isFinishing);
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    protected static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the newest dialog on screen, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static void waitForDialog(String message) {
        waitUntil(() -> message.equals(dialogMessage()));
    }
}
