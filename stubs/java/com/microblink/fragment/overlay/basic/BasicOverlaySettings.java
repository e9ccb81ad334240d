/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.basic;

import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.ScanRegionOfInterestSettings;
import com.microblink.fragment.overlay.components.statusmsg.StatusMessageTranslator;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OverlayOrientation;

public interface BasicOverlaySettings {
    default QuadViewPreset getQuadViewPreset() { return null; }
    default int getBeepSoundResourceId() { return 0; }
    default OverlayOrientation getForcedOrientation() { return null; }
    default DebugImageListener getDebugImageListener() { return null; }
    default ScanRegionOfInterestSettings getScanRoiSettings() { return null; }
    default boolean isHighResSuccessFrameCaptureEnabled() { return false; }
    default OverlayCameraSettings getCameraSettings() { return null; }
    default int getSplashScreenLayoutResourceId() { return 0; }
    default StatusMessageTranslator getStatusMessageTranslator() { return null; }
    default RecognitionFeedbackHandler getRecognitionFeedbackHandler() { return null; }
    default ControlsLayoutConfig getControlsLayoutConfig() { return null; }
    default Runnable getHelpAction() { return null; }
    default RecognizerBundle getRecognizerBundle() { return null; }
}
