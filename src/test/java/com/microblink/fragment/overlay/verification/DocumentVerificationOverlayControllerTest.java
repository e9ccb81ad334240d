/*
 * Runs DocumentVerificationOverlayController in OverlayHostActivity with a TwoSidedRecognizer,
 * passing text to the camera view and advancing the main looper two seconds after each step. The
 * setup also records every title the overlay reports. The tests cover the front-then-back flow
 * that ends in SUCCESSFUL, and the dialog shown when the two numbers differ, followed by a return
 * to the front prompt after retrying. They also cover the glare message, the torch listener and
 * pausing.
 */
package com.microblink.fragment.overlay.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.OverlayHostActivity;
import com.microblink.fragment.TwoSidedRecognizer;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DocumentVerificationOverlayControllerTest {
    private final TwoSidedRecognizer document = new TwoSidedRecognizer();
    private final List<RecognitionSuccessType> results = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();
    private DocumentVerificationOverlayController<?> overlay;
    private OverlayHostActivity host;
    private RecognizerRunnerView camera;

    @Before
    public void showOverlay() {
        // The title listener is registered before the factory returns, so titles set while the
        // fragment starts are captured.
        OverlayHostActivity.overlayFactory = activity -> {
            overlay = new DocumentVerificationOverlayController<>(
                    new DocumentVerificationUISettings(new RecognizerBundle(document)).toOverlaySettings(activity), results::add);
            overlay.setOverlayTitleUpdateListener(titles::add);
            return overlay;
        };
        host = Robolectric.buildActivity(OverlayHostActivity.class).setup().get();
        // Two seconds of looper time let delayed view changes from startup finish before the tests
        // read any text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Searching from the window's root keeps the test independent of where the layout nests
        // the camera view.
        camera = findCamera(host.getWindow().getDecorView());
    }

    /**
     * Searches depth-first with children in order, and returns the first match or null when the
     * tree has none.
     */
    private static RecognizerRunnerView findCamera(View view) {
        if (view instanceof RecognizerRunnerView) {
            return (RecognizerRunnerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecognizerRunnerView found = findCamera(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        // Looks the id up inside the camera view, which holds the overlay's texts.
        return ((TextView) camera.findViewById(id)).getText().toString();
    }

    private void see(String barcode) {
        camera.onBarcode(barcode);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void scansBothSidesThenReports() {
        assertEquals("Front side", text(R.id.tvCardMessage));
        assertEquals("Place the front side of the ID in the frame", text(R.id.documentScanInstructions));
        see("FRONT:123");
        // The last title reported is the one in force after the front side is taken.
        assertEquals("Back side", titles.get(titles.size() - 1).toString());
        assertEquals("Place the back side of the ID in the frame", text(R.id.documentScanInstructions));
        see("BACK:123");
        assertEquals(RecognitionSuccessType.SUCCESSFUL, results.get(0));
    }

    @Test
    public void sidesThatDoNotMatchAskToScanAgain() {
        see("FRONT:123");
        // 123 and 999 differ, so isDocumentDataMatch is false and no result is reported.
        see("BACK:999");
        assertTrue(results.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sides don't match", shadowTitle(dialog));
        // Clears the stored sides before the retry, because recognize ignores a new FRONT while
        // the old front is kept.
        document.reset();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Place the front side of the ID in the frame", text(R.id.documentScanInstructions));
    }

    private static String shadowTitle(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void glareTorchAndPause() {
        camera.onGlare(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tvGlareMessage).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The glare message is hidden again after two seconds.
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.tvGlareMessage).getVisibility());

        List<Boolean> torch = new ArrayList<>();
        overlay.setTorchStateListener(torch::add);
        camera.findViewById(R.id.defaultTorchButton).performClick();
        // One click turns the torch on, and the listener receives true.
        assertEquals(List.of(true), torch);

        overlay.pauseScanning();
        see("FRONT:123");
        // While paused, the front does not advance the prompt; after resuming, the same text does.
        assertEquals("Place the front side of the ID in the frame", text(R.id.documentScanInstructions));
        overlay.resumeScanning();
        see("FRONT:123");
        assertEquals("Place the back side of the ID in the frame", text(R.id.documentScanInstructions));
    }
}
