/*
 * Checks where the splash screen sends the user. It builds SplashActivity under Robolectric, lets
 * the main looper run what it posted, and reads the class name of the next activity it started. A
 * fresh install is expected to go to login and a stored account token to the scan screen. An owned
 * purchase handed to the presenter after a stop and restart is expected to end on the scan screen
 * without storing a licence expiry.
 */
package co.taltevio.scannr.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.taltevio.scannr.AppTest;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.scan.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.solovyev.android.checkout.OwnedPurchases;

import java.util.concurrent.TimeUnit;

public class SplashActivityTest extends AppTest {

    /**
     * Returns null when nothing was started; Robolectric's getNextStartedActivity also removes the
     * intent it returns, so each call sees the next one.
     */
    private static String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Navigation is posted to the main looper, so it must run before the caller reads the next
        // screen.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    @Test
    public void freshInstallOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen(start()));
    }

    @Test
    public void storedAccountOpensScanScreen() {
        preferences().setAccountToken("token");
        assertEquals(ScanActivity.class.getName(), nextScreen(start()));
    }

    @Test
    public void ownedPurchaseIsSentAndRefusedAfterReturningFromBackground() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.stop();
        controller.restart();
        ShadowLooper.idleMainLooper();
        SplashActivity splash = controller.get();
        // Drops whatever the splash started during setup and restart, so only what follows the
        // purchase below is seen.
        shadowOf(splash).clearNextStartedActivities();
        splash.presenter.onProductsLoaded(OwnedPurchases.of("co.taltevio.scannrapp_1year", "purchase-token"));
        String[] next = new String[1];
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The first screen found is kept because nextScreen consumes it, and a later call
            // would return null.
            if (next[0] == null) {
                next[0] = nextScreen(splash);
            }
            return next[0] != null;
        });
        assertEquals(ScanActivity.class.getName(), next[0]);
        assertNull(preferences().getLicenceExpiresAt());
    }
}
