package co.taltevio.scannr.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.taltevio.scannr.ScannrApp;
import co.taltevio.scannr.ui.login.LoginActivity;
import co.taltevio.scannr.ui.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedAccountOpensScanScreen() {
        ScannrApp.Companion.getInstance().getAppComponent().getLicenceRepository().setAccountToken("token");
        assertEquals(ScanActivity.class.getName(), nextScreen());
    }
}
