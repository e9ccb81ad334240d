/*
 * Holds the settings of a basic scanning overlay as a read-only value. The package-private
 * constructor takes thirteen settings in one call and stores each in its own field. Every getter
 * returns its field exactly as it was given. No setter exists, so an instance keeps the values it
 * was created with. The constructor checks no argument, so null references and any int or boolean
 * reach the callers of the getters unchanged.
 */
package com.microblink.fragment.overlay.basic;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.ScanRegionOfInterestSettings;
import com.microblink.fragment.overlay.components.statusmsg.StatusMessageTranslator;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OverlayOrientation;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Internal implementation of basic overlay settings holder.
 */
class BasicOverlaySettingsImpl implements BasicOverlaySettings {

    /**
     * Stored as given and returned by getHelpAction; it may be null, since nothing here checks it.
     */
    private Runnable helpAction;
    private RecognizerBundle recognizerBundle;
    private OverlayCameraSettings cameraSettings;
    private ScanRegionOfInterestSettings scanRoiSettings;
    /**
     * Both int fields hold resource ids exactly as passed to the constructor; they are not checked
     * against existing resources here.
     */
    private int splashScreenLayoutResourceId;
    private boolean highResSuccessFrameCaptureEnabled;
    private int beepSoundResourceId;
    private DebugImageListener debugImageListener;
    /**
     * There is no default, so a null argument comes back as null from getForcedOrientation.
     */
    private OverlayOrientation forcedOrientation;

    private QuadViewPreset quadViewPreset;

    private RecognitionFeedbackHandler recognitionFeedbackHandler;

    /**
     * Filled from the constructor parameter controlsConfig; the names differ but it is the same
     * reference.
     */
    private ControlsLayoutConfig controlsLayoutConfig;

    private StatusMessageTranslator statusMessageTranslator;

    /**
     * Create basic overlay settings
     *
     * @param recognizerBundle                  recognizer bundle used for scanning
     * @param cameraSettings                    camera configuration
     * @param scanRoiSettings                   scan region of interest settings
     * @param helpAction                        help action
     * @param splashScreenLayoutResourceId      layout to use for splash screen
     * @param highResSuccessFrameCaptureEnabled whether frame that resulted in scan success should be captured in high resolution
     * @param beepSoundResourceId               the id of raw resource to use as beep sound
     * @param debugImageListener                listener for debug images
     * @param forcedOrientation                 forced overlay orientation
     * @param quadViewPreset                    quad view preset
     * @param recognitionFeedbackHandler        recognition feedback handler
     * @param controlsConfig                    controls layout configuration
     * @param statusMessageTranslator           status message translator
     */
    BasicOverlaySettingsImpl(RecognizerBundle recognizerBundle,
                             OverlayCameraSettings cameraSettings,
                             ScanRegionOfInterestSettings scanRoiSettings,
                             Runnable helpAction,
                             int splashScreenLayoutResourceId,
                             boolean highResSuccessFrameCaptureEnabled,
                             int beepSoundResourceId,
                             DebugImageListener debugImageListener,
                             OverlayOrientation forcedOrientation,
                             QuadViewPreset quadViewPreset,
                             RecognitionFeedbackHandler recognitionFeedbackHandler,
                             ControlsLayoutConfig controlsConfig,
                             StatusMessageTranslator statusMessageTranslator) {

        // Each field is written once from its matching parameter, with no derived values or
        // defaults, so the order of assignments does not matter. A new setting needs a field, a
        // parameter and an assignment here, plus a getter declared in BasicOverlaySettings, since
        // every getter below overrides it.
        this.recognizerBundle = recognizerBundle;
        this.cameraSettings = cameraSettings;
        this.scanRoiSettings = scanRoiSettings;
        this.helpAction = helpAction;
        this.splashScreenLayoutResourceId = splashScreenLayoutResourceId;
        this.highResSuccessFrameCaptureEnabled = highResSuccessFrameCaptureEnabled;
        this.beepSoundResourceId = beepSoundResourceId;
        this.debugImageListener = debugImageListener;
        this.forcedOrientation = forcedOrientation;
        this.quadViewPreset = quadViewPreset;
        this.recognitionFeedbackHandler = recognitionFeedbackHandler;
        this.controlsLayoutConfig = controlsConfig;
        this.statusMessageTranslator = statusMessageTranslator;
    }

    /**
     * Each getter implements BasicOverlaySettings by returning the stored field directly, so
     * mutable objects are shared with the caller and not copied.
     */
    @Override
    public int getBeepSoundResourceId() {
        return beepSoundResourceId;
    }

    @Override
    public OverlayCameraSettings getCameraSettings() {
        return cameraSettings;
    }

    @Override
    public ControlsLayoutConfig getControlsLayoutConfig() {
        return controlsLayoutConfig;
    }

    @Override
    public DebugImageListener getDebugImageListener() {
        return debugImageListener;
    }

    @Override
    public OverlayOrientation getForcedOrientation() {
        return forcedOrientation;
    }

    @Override
    public Runnable getHelpAction() {
        return helpAction;
    }

    @Override
    public QuadViewPreset getQuadViewPreset() {
        return quadViewPreset;
    }

    @Override
    public RecognitionFeedbackHandler getRecognitionFeedbackHandler() {
        return recognitionFeedbackHandler;
    }

    /**
     * Returns the same RecognizerBundle instance that was passed in, so any change one caller
     * makes to it is seen by every other holder of this settings object.
     */
    @Override
    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    @Override
    public ScanRegionOfInterestSettings getScanRoiSettings() {
        return scanRoiSettings;
    }

    @Override
    public int getSplashScreenLayoutResourceId() {
        return splashScreenLayoutResourceId;
    }

    @Override
    public StatusMessageTranslator getStatusMessageTranslator() {
        return statusMessageTranslator;
    }

    /**
     * The boolean is the only value read through an is-prefixed getter instead of a get-prefixed
     * one.
     */
    @Override
    public boolean isHighResSuccessFrameCaptureEnabled() {
        return highResSuccessFrameCaptureEnabled;
    }
}
