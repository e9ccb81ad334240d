/*
 * Runs BlinkCardOverlayController in OverlayHostActivity with a TwoSidedRecognizer and feeds it
 * text through the camera view. It checks the first-side prompt, the ad and the scan line, and
 * that pausing and resuming stop and restart the scan line. It also checks that a front scan turns
 * the card view to 180 degrees while scanning goes on, and that a matching back scan is reported
 * as SUCCESSFUL.
 */
package com.microblink.fragment.overlay.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.OverlayHostActivity;
import com.microblink.fragment.TwoSidedRecognizer;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BlinkCardUISettings;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BlinkCardOverlayControllerTest {

    @Test
    public void cardFlipsBetweenSidesWithTheAdShown() {
        List<RecognitionSuccessType> results = new ArrayList<>();
        // A one-slot array lets the factory lambda hand the controller back to the test.
        BlinkCardOverlayController[] overlay = new BlinkCardOverlayController[1];
        OverlayHostActivity.overlayFactory = activity -> overlay[0] = new BlinkCardOverlayController(
                new BlinkCardUISettings(new RecognizerBundle(new TwoSidedRecognizer())).toOverlaySettings(activity), results::add);
        OverlayHostActivity host = Robolectric.buildActivity(OverlayHostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        BlinkidCameraOverlay frame = host.findViewById(R.id.scan_frame_layout);
        // In this layout the camera view sits three levels above the scan frame.
        RecognizerRunnerView camera = (RecognizerRunnerView) frame.getParent().getParent().getParent();
        TextSwitcher instructions = host.findViewById(R.id.scanInstructionsTv);
        assertEquals(View.VISIBLE, frame.getMicroblinkAdVisibility());
        assertEquals("Scan the front side of the card", ((TextView) instructions.getCurrentView()).getText().toString());
        assertTrue(frame.isScanLineRunning());

        overlay[0].pauseScanning();
        ShadowLooper.idleMainLooper();
        assertFalse(frame.isScanLineRunning());
        overlay[0].resumeScanning();
        ShadowLooper.idleMainLooper();
        assertTrue(frame.isScanLineRunning());

        camera.onBarcode("FRONT:42");
        // A second of looper time lets the flip finish before the rotation is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(180f, host.findViewById(R.id.flipCardView).getRotationY(), 0f);
        assertTrue(frame.isScanLineRunning());

        // The back carries the same number as the front, so the sides match and the scan
        // completes.
        camera.onBarcode("BACK:42");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(RecognitionSuccessType.SUCCESSFUL, results.get(0));
    }
}
