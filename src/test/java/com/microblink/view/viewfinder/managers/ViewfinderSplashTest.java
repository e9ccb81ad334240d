/*
 * Tests two overlay views under Robolectric with native graphics. The first builds a
 * DocumentViewfinderManager over a viewfinder, a message and an icon, shows a splash, runs the
 * main looper so the queued work is done, then clears the splash and moves the looper clock past
 * its timing. The second draws LogoOverlayView into a bitmap and counts pixels of one colour.
 */
package com.microblink.view.viewfinder.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.library.R;
import com.microblink.secured.LogoOverlayView;
import com.microblink.view.viewfinder.ViewfinderShapeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewfinderSplashTest {
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void splashShowsTheMessageThenFadesAndHides() {
        FrameLayout parent = new FrameLayout(host);
        ViewfinderShapeView viewfinder = new ViewfinderShapeView(host);
        parent.addView(viewfinder);
        TextView message = new TextView(host);
        ImageView icon = new ImageView(host);
        DocumentViewfinderManager manager = new DocumentViewfinderManager(viewfinder, message, icon);
        host.setContentView(parent);

        manager.showSplashScreen("Front side", R.drawable.mb_frontid_white, R.color.mb_viewfinder_inner_splash);
        // Runs what is queued on the main looper now, so the splash's text, icon and alpha are set
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("Front side", message.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(0.67f, manager.splashView.getAlpha(), 0.001f);

        // A one-element array, because the lambda may only capture effectively final locals but
        // can write into an array.
        boolean[] ended = new boolean[1];
        manager.clearSplashScreen(0, 500, () -> ended[0] = true);
        // Moves the main looper's clock 1 s ahead and runs what falls due, so the clear's timed
        // work and its end callback finish without a real wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ended[0]);
        assertEquals(View.INVISIBLE, message.getVisibility());
        assertEquals(0f, manager.splashView.getAlpha(), 0.001f);
    }

    @Test
    public void logoOverlayDrawsTheWordmark() {
        LogoOverlayView logo = new LogoOverlayView(host, null);
        logo.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        logo.layout(0, 0, 400, 300);
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(picture));
        int drawn = 0;
        // Every second pixel on both axes: 200 × 150 = 30,000 samples.
        for (int x = 0; x < 400; x += 2) {
            for (int y = 0; y < 300; y += 2) {
                // Only an exact opaque ARGB match counts, so antialiased edge pixels of the
                // wordmark are left out.
                if (picture.getPixel(x, y) == 0xFF49B0E3) {
                    drawn++;
                }
            }
        }
        // More than 100 matching samples counts as the wordmark being drawn; on failure the
        // message shows the count.
        assertTrue("wordmark pixels: " + drawn, drawn > 100);
    }
}
