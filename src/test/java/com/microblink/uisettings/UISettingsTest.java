/*
 * Tests the scanning UI settings under Robolectric. One test writes BlinkCardUISettings options
 * into an Intent with saveToIntent and reads them back through the Intent constructor. The others
 * turn settings built from a bundle into overlay settings for a host activity, check their default
 * drawables, layout and texts, and check that a null bundle is refused.
 */
package com.microblink.uisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer;
import com.microblink.fragment.overlay.verification.settings.BlinkCardOverlaySettings;
import com.microblink.fragment.overlay.verification.settings.DocumentVerificationOverlaySettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UISettingsTest {
    /**
     * The only recognizer of each bundle; the round-trip test compares it by identity, so the
     * bundle must hand back this very object.
     */
    private final UsdlRecognizer recognizer = new UsdlRecognizer();
    /**
     * Built without setup(), so the activity is never started; the tests only pass it to
     * toOverlaySettings.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void optionsTravelInAnIntent() {
        BlinkCardUISettings settings = new BlinkCardUISettings(new RecognizerBundle(recognizer));
        settings.setFirstSideInstructions("Card front up");
        settings.setTorchOnIconResourceID(R.drawable.mb_card_front);
        // Any int works here: the check below only compares the value read back.
        settings.setBeepSoundResourceID(7);
        settings.setCameraTypeForDocumentScan(CameraType.CAMERA_FRONTFACE);
        Intent intent = new Intent();
        settings.saveToIntent(intent);

        // The Intent constructor rebuilds the settings, bundle included, from what saveToIntent
        // wrote.
        BlinkCardUISettings read = new BlinkCardUISettings(intent);
        assertEquals("Card front up", read.getFirstSideInstructions());
        assertEquals(R.drawable.mb_card_front, read.getTorchOnIconResourceID());
        assertEquals(7, read.getBeepSoundResourceID());
        assertEquals(CameraType.CAMERA_FRONTFACE, read.getCameraTypeForDocumentScan());
        // assertSame, not assertEquals: RecognizerBundle keeps the recognizers in a static map
        // keyed by the Intent extra, so the same object comes back within one process.
        assertSame(recognizer, read.getDocumentRecognizerBundle().getRecognizers()[0]);
        // No target activity was set above, so this checks the one the card settings give by
        // default.
        assertEquals(com.microblink.activity.BlinkCardActivity.class, read.getTargetActivity());
    }

    @Test
    public void overlaySettingsTakeDefaults() {
        // Nothing is set on these settings, so every value read below is a default.
        BlinkCardOverlaySettings defaults = new BlinkCardUISettings(new RecognizerBundle(recognizer)).toOverlaySettings(host);
        assertEquals(R.drawable.mb_ic_exit, defaults.getControlButtonResources().getBackButtonDrawableId());
        assertEquals(R.drawable.mb_ic_flash_on_24dp, defaults.getControlButtonResources().getTorchOnButtonDrawableId());
        assertEquals(R.layout.mb_camera_splash, defaults.getSplashResourceId());
        assertEquals("Sides don't match", defaults.getVerificationResources().getSidesNotMatchingTitle());
        assertEquals("Scan the front side of the card", defaults.getInstructionsResources().getFirstSideInstructions());

        assertEquals(R.drawable.mb_ic_exit, new BlinkIdUISettings(new RecognizerBundle(recognizer))
                .toOverlaySettings(host).getControlButtonResources().getBackButtonDrawableId());
    }

    @Test
    public void documentVerificationSettingsNeedABundle() {
        DocumentVerificationOverlaySettings overlay =
                new DocumentVerificationUISettings(new RecognizerBundle(recognizer)).toOverlaySettings(host);
        assertEquals("Place the front side of the ID in the frame", overlay.getInstructionsResources().getFirstSideInstructions());
        assertEquals("Front side", overlay.getDocumentScanResources().getFirstSideTitle());
        try {
            // The cast decides which constructor takes the null; the bundle one must throw.
            new DocumentVerificationUISettings((RecognizerBundle) null);
            // Reached only if the constructor returns; an AssertionError is not caught by the
            // IllegalArgumentException handler, so the test fails.
            throw new AssertionError("a null bundle was taken");
        } catch (IllegalArgumentException refused) {
            // Only part of the message is checked, so the wording around it may change.
            assertTrue(refused.getMessage().contains("must not be null"));
        }
    }
}
