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
    QuadViewPreset getQuadViewPreset();
    int getBeepSoundResourceId();
    OverlayOrientation getForcedOrientation();
    DebugImageListener getDebugImageListener();
    ScanRegionOfInterestSettings getScanRoiSettings();
    boolean isHighResSuccessFrameCaptureEnabled();
    OverlayCameraSettings getCameraSettings();
    int getSplashScreenLayoutResourceId();
    StatusMessageTranslator getStatusMessageTranslator();
    RecognitionFeedbackHandler getRecognitionFeedbackHandler();
    ControlsLayoutConfig getControlsLayoutConfig();
    Runnable getHelpAction();
    RecognizerBundle getRecognizerBundle();
}
