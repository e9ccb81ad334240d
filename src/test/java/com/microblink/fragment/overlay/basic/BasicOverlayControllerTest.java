/*
 * Drives BasicOverlayController inside OverlayHostActivity with a USDL barcode recognizer and
 * feeds a barcode straight into the camera view. The host helper installs MediaPlayer shadows so
 * the beep can be played and inspected. It also supplies a status translator with two fixed texts
 * and a listener that collects success types into results. The tests check that a scan is reported
 * only after the main looper runs, together with one high-resolution image, the scanned status and
 * the beep. They also check that the torch button swaps its icon on each click and that an error
 * opens a dialog showing the exception's message.
 */
package com.microblink.fragment.overlay.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer;
import com.microblink.fragment.OverlayHostActivity;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.ScanRegionOfInterestSettings;
import com.microblink.fragment.overlay.components.statusmsg.StatusMessageTranslator;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasicOverlayControllerTest {
    /**
     * A barcode payload the USDL recognizer accepts, since the first test expects SUCCESSFUL for
     * it.
     */
    private static final String LICENCE = "@\n\u001e\rANSI 636014040002DL00410278ZC03190024DLDAQD1234562\nDCSSMITH\nDACJOHN\n";
    private final List<RecognitionSuccessType> results = new ArrayList<>();
    private final UsdlRecognizer recognizer = new UsdlRecognizer();
    private BasicOverlayController overlay;

    private final List<MediaPlayer> players = new ArrayList<>();

    private OverlayHostActivity host(boolean highRes) {
        // The device plays any sound it is given: a tenth of a second long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Records every player created, so the test can check that the beep was started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        StatusMessageTranslator messages = new StatusMessageTranslator() {
            @Override
            public String getMessage(Event event) {
                // Only SCANNED gets its own text; every other event shows the prompt.
                return event == Event.SCANNED ? "Scanned" : "Point the camera at the barcode";
            }
        };
        // The factory also stores the controller in overlay so tests can call it directly. highRes
        // and the beep resource go into the settings, and results::add receives each success type.
        OverlayHostActivity.overlayFactory = activity -> overlay = new BasicOverlayController(new BasicOverlaySettingsImpl(
                new RecognizerBundle(recognizer), new OverlayCameraSettings.Builder().build(), new ScanRegionOfInterestSettings(null, false),
                null, R.layout.mb_camera_splash, highRes, R.raw.mb_beep, null, null, new QuadViewPreset(), RecognitionFeedbackHandler.EMPTY,
                new ControlsLayoutConfig(), messages), results::add);
        OverlayHostActivity host = Robolectric.buildActivity(OverlayHostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static String status(OverlayHostActivity host) {
        TextSwitcher switcher = host.findViewById(R.id.defaultStatusTextSwitcher);
        // Reads the view the switcher is showing now, not the one it would switch to next.
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    @Test
    public void scanIsReportedWithItsStatusAfterTheHighResCapture() {
        OverlayHostActivity host = host(true);
        assertEquals("Point the camera at the barcode", status(host));
        // In this layout the camera view is the grandparent of the status switcher.
        RecognizerRunnerView camera = (RecognizerRunnerView) host.findViewById(R.id.defaultStatusTextSwitcher).getParent().getParent();
        camera.onBarcode(LICENCE);
        // Nothing is reported while onBarcode runs; the result arrives only once the main looper
        // is idled.
        assertTrue(results.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(RecognitionSuccessType.SUCCESSFUL, results.get(0));
        // The host was built with highRes true, so one high-resolution image is expected alongside
        // the result.
        assertEquals(1, overlay.getHighResImagesBundle().getImages().size());
        assertEquals("Scanned", status(host));
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(players.get(0)).getState());
    }

    @Test
    public void torchButtonShowsTheTorchState() {
        ImageView torch = host(false).findViewById(R.id.defaultTorchButton);
        torch.performClick();
        // The drawable's source resource id shows which icon is set: on after the first click, off
        // after the second.
        assertEquals(R.drawable.mb_ic_flash_on_24dp, Shadows.shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertEquals(R.drawable.mb_ic_flash_off_24dp, Shadows.shadowOf(torch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void errorShowsTheErrorDialog() {
        host(false);
        // Calling onError directly, with no camera involved, is enough to raise the dialog.
        overlay.onError(new IllegalStateException("Camera failed"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Camera failed", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
    }
}
