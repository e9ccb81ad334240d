package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.feedback.OcrCharsFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.OcrDotsFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.PointSetFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.uisettings.options.OcrResultDisplayUIOptions;

/**
 * OCR overlay settings that add a choice of how recognised characters are shown during scanning to
 * the basic scan settings.
 */
public abstract class BaseOcrUISettings extends BasicScanUISettings implements OcrResultDisplayUIOptions {

    /**
     * This string forms the key the display mode is stored under. Changing it means a mode saved
     * under the old key is no longer read back.
     */
    private static final String ocrResultDisplayModeKey = buildOptionKeyConstant(
            "BaseOcrOverlay", "showOcrResultMode");

    /**
     * MRTD detection takes precedence: when it is enabled, the display mode is ignored and
     * detected points are drawn instead.
     */
    static RecognitionFeedbackHandler createFeedbackHandler(boolean mrtdEnabled, OcrResultDisplayMode ocrResultDisplayMode) {
        if (mrtdEnabled) {
            return new PointSetFeedbackHandler(PointsType.MRTD_DETECTION);
        }
        if (ocrResultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
            return new OcrDotsFeedbackHandler();
        } else if (ocrResultDisplayMode == OcrResultDisplayMode.STATIC_CHARS) {
            return new OcrCharsFeedbackHandler();
        } else {
            // Any other mode, null included, gets the shared EMPTY handler, so no OCR feedback is
            // drawn.
            return RecognitionFeedbackHandler.EMPTY;
        }
    }

    /**
     * Create base OCR overlay settings from specified recognizer.
     * @param recognizerBundle recognizer object that will be used for scanning
     */
    public BaseOcrUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * Create base OCR overlay settings from Android Intent object.
     *
     * This is used when scan UI is done in another activity (to retrieve
     * settings in that activity) or when default scan UI is used (to construct
     * default UI from intent that launched this activity).
     *
     * Use {@link #saveToIntent(Intent)} to save settings to Intent.
     *
     * @param intent Intent from which settings will be read.
     */
    public BaseOcrUISettings(Intent intent) {
        super(intent);
    }

    @Override
    public OcrResultDisplayMode getOcrResultDisplayMode() {
        // ANIMATED_DOTS is used when no mode has been set.
        return readParcelable(ocrResultDisplayModeKey, OcrResultDisplayMode.ANIMATED_DOTS);
    }

    @Override
    public void setOcrResultDisplayMode(OcrResultDisplayMode ocrResultDisplayMode) {
        putParcelable(ocrResultDisplayModeKey, ocrResultDisplayMode);
    }
}
