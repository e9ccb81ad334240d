/*
 * Turns a recognizer runner fragment and its view into a working scanning overlay. Attachment
 * registers the controller as a lifecycle observer, and view creation then sets up recognizers,
 * camera, orientation, scan region, metadata callbacks and the inflated controls (torch, back,
 * help, status text) with the feedback and quad views. Detection callbacks then drive the quad
 * animation, the feedback view and the status text. Lifecycle callbacks keep an OverlayState that
 * decides when error dialogs show and when metering is set. A finished scan is forwarded at once,
 * or after a high-res frame is captured and stored, depending on the settings.
 */
package com.microblink.fragment.overlay.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.OverlayState;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.components.ErrorDialogFactory;
import com.microblink.fragment.overlay.components.ScanSoundPlayer;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.debug.DebugViewHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.statusmsg.StatusMessageTranslator;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.DebugImageListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.options.OverlayOrientation;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;

/**
 * Main class that connects all components together into a fully working scanning overlay
 */
public class BasicOverlayController implements LifecycleObserver, ScanningOverlay, FailedDetectionCallback, PointsDetectionCallback, QuadDetectionCallback, OrientationAllowedListener, BaseCameraEventsListener, OnActivityFlipListener {

    private Handler mHandler = new Handler();

    // settings provided to this controller
    private BasicOverlaySettings mOverlaySettings;

    // recognizer runner fragment which uses this overlay
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    // recognizer runner view used by this fragment
    private RecognizerRunnerView mRecognizerRunnerView;

    /**
     * Created in the constructor, bound to the torch button when the view is created, and told
     * about torch support when the preview starts while resumed.
     */
    private TorchController torchController;
    /**
     * Initialized with the beep resource when the view is created, played once per finished scan,
     * and cleared in onDestroy.
     */
    private ScanSoundPlayer scanSoundPlayer;

    // layout of controls that are drawn over recognizer runner view
    private ControlsLayoutConfig controlsLayoutConfig;

    // bundle of recognizers used by scanning overlay
    protected RecognizerBundle recognizerBundle;

    // bundle of images used by scanning overlay for delayed processing
    private HighResImagesBundle highResImagesBundle = new HighResImagesBundle();

    /**
     * Collects this controller's detection callbacks, the optional debug image listener, and the
     * hooks added by the debug and feedback views. It is handed to the view only at the end of
     * onRecognizerRunnerViewCreated, after all of these are registered.
     */
    protected MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();

    // scan result listener that will get notified on successfull scan
    protected ScanResultListener mScanResultListener;

    // translates scanning events to status messages
    private StatusMessageTranslator messageTranslator;

    private ErrorDialogFactory errorDialogFactory = new ErrorDialogFactory();

    /**
     * Stays null when the controls layout has no status text view, so every status update checks
     * it first.
     */
    private StatusTextManager statusTextManager;

    /**
     * Used without null checks, so the settings must always supply a handler.
     */
    private RecognitionFeedbackHandler feedbackHandler;
    private ImageButton helpButton;
    /**
     * May be null; the help button is shown only when an action exists.
     */
    private Runnable helpAction;

    // dialog that is shown when an error occurs
    private AlertDialog errorDialog;

    // handler for drawing quads
    private QuadViewManager quadViewManager;

    // state in which the overlay currently is
    private OverlayState mOverlayState = OverlayState.DESTROYED;

    /**
     * Reads the components from the settings up front and keeps the settings object for values
     * read later, such as camera, orientation and sound settings.
     */
    public BasicOverlayController(BasicOverlaySettings settings, ScanResultListener scanResultListener) {
        torchController = new TorchController();
        scanSoundPlayer = new ScanSoundPlayer();

        recognizerBundle = settings.getRecognizerBundle();
        mScanResultListener = scanResultListener;

        helpAction = settings.getHelpAction();
        mOverlaySettings = settings;
        controlsLayoutConfig = settings.getControlsLayoutConfig();

        feedbackHandler = settings.getRecognitionFeedbackHandler();
        messageTranslator = settings.getStatusMessageTranslator();
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity) {
        // Registering here is what delivers onCreate, onResume and the other lifecycle calls to
        // this controller. The fragment stored here is used by onRecognizerRunnerViewCreated, so
        // attachment must come first.
        fragment.registerLifecycleObserver(this);
        mRecognizerRunnerFragment = fragment;
    }

    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment fragment) {
        fragment.setCameraEventsListener(this);
        fragment.setSplashScreenResourceId(mOverlaySettings.getSplashScreenLayoutResourceId());
        mRecognizerRunnerView = fragment.getRecognizerRunnerView();

        mRecognizerRunnerView.setRecognizerBundle(recognizerBundle);
        mRecognizerRunnerView.setAnimateRotation(true);
        mOverlaySettings.getCameraSettings().apply(mRecognizerRunnerView);
        // The same flag is checked again in onScanningDone, so the view's capture setting and the
        // controller's result path stay in step.
        mRecognizerRunnerView.setHighResFrameCaptureEnabled(mOverlaySettings.isHighResSuccessFrameCaptureEnabled());

        // if region of interest is set, configure it on recognizer runner view
        Rectangle roi = mOverlaySettings.getScanRoiSettings().roi;
        // A null ROI leaves the scanning region unset.
        if (roi != null) {
            mRecognizerRunnerView.setScanningRegion(roi, mOverlaySettings.getScanRoiSettings().isRotatable);
        }

        mMetadataCallbacks.setFailedDetectionCallback(this);
        mMetadataCallbacks.setQuadDetectionCallback(this);
        mMetadataCallbacks.setPointsDetectionCallback(this);

        DebugImageListener debugImageListener = mOverlaySettings.getDebugImageListener();
        if (debugImageListener != null) {
            mMetadataCallbacks.setDebugImageCallback(debugImageListener);
        }

        // A forced orientation takes precedence. Otherwise the initial orientation is landscape
        // right if any recognizer needs landscape, or null if none does.
        OverlayOrientation forcedOrientation = mOverlaySettings.getForcedOrientation();
        if (forcedOrientation == null) {
            mRecognizerRunnerView.setInitialOrientation(getRequiredOrientation());
        } else {
            mRecognizerRunnerView.setInitialOrientation(forcedOrientation.toOrientation());
        }
        mRecognizerRunnerView.setOrientationAllowedListener(this);

        mRecognizerRunnerView.setOnActivityFlipListener(this);

        scanSoundPlayer.initialize(fragment.getActivity(), mOverlaySettings.getBeepSoundResourceId());

        // Inflated with no parent and then added to the view. This uses the fragment stored in
        // onRecognizerRunnerFragmentAttached.
        ViewGroup controlsLayout = (ViewGroup) mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(controlsLayoutConfig.layoutId, null);
        mRecognizerRunnerView.addChildView(controlsLayout, true);

        // if this is not just recognition mode, add debug views for visual feedback
        if (recognizerBundle.getRecognitionMode() != RecognizerBundle.RecognitionMode.RECOGNITION) {
           DebugViewHandler debugViewHandler = new DebugViewHandler();
           debugViewHandler.initialize(fragment.getActivity(), controlsLayout, mMetadataCallbacks);
        }

        quadViewManager = QuadViewManagerFactory.createQuadViewFromPreset(mRecognizerRunnerView, mOverlaySettings.getQuadViewPreset());
        // In detection test mode the animation duration is 0, so the quad jumps straight to each
        // detection instead of animating.
        if (recognizerBundle.getRecognitionMode() == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
            quadViewManager.setAnimationDuration(0);
        }

        // A null view means the handler draws nothing, and nothing is added.
        View feedbackView = feedbackHandler.createView(mRecognizerRunnerView, mMetadataCallbacks);
        if (feedbackView != null) {
            mRecognizerRunnerView.addChildView(feedbackView, false);
        }

        // The torch and back buttons are looked up through the whole runner view, while the help
        // button and status text are looked up in the controls layout only.
        ImageView torchButton = (ImageView) mRecognizerRunnerView.findViewById(controlsLayoutConfig.torchButtonId);
        torchController.setup(torchButton, mRecognizerRunnerView);

        ImageButton backButton = (ImageButton) mRecognizerRunnerView.findViewById(controlsLayoutConfig.backButtonId);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecognizerRunnerFragment.getActivity().onBackPressed();
            }
        });

        helpButton = (ImageButton) controlsLayout.findViewById(controlsLayoutConfig.helpButtonId);
        // Hidden with GONE until onResume chooses VISIBLE or INVISIBLE based on whether a help
        // action exists.
        helpButton.setVisibility(View.GONE);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helpAction != null) {
                    helpAction.run();
                }
            }
        });

        // The status text view is optional; without it statusTextManager stays null and no status
        // messages are shown.
        TextSwitcher statusTextView = (TextSwitcher) controlsLayout.findViewById(controlsLayoutConfig.statusTextId);
        if (statusTextView != null) {
            statusTextManager = new StatusTextManager(statusTextView, new StatusTextStyler.Default(R.style.MB_scan_status_text));
            statusTextView.setVisibility(View.VISIBLE);
            statusTextManager.updateStatus(messageTranslator.getMessage(StatusMessageTranslator.Event.INITIAL));
        }

        // Set last so that the view receives callbacks that already include the debug and feedback
        // hooks registered above.
        mRecognizerRunnerView.setMetadataCallbacks(mMetadataCallbacks);
    }

    /**
     * returns recognizer runner view internal orientation if one of the used recognizer requires it.
     * @return orientation that any of recognizer requires, or null if no recognizer requires specific orientation
     */
    private Orientation getRequiredOrientation() {
        // If the native library is not loaded, the recognizers are not queried and null is
        // returned. isOrientationAllowed then treats this as no requirement and allows every
        // orientation.
        if (!NativeLibrary.isLoaded()) {
            Log.w(this, "It seems that lib{}.so has not been loaded!", NativeLibrary.libraryNames[0]);
            return null;
        }
        Recognizer<Recognizer.Result>[] recognizers = recognizerBundle.getRecognizers();
        if (recognizers != null) {
            for (Recognizer<Recognizer.Result> recognizer : recognizers) {
                // Null entries are skipped, and the first recognizer that needs landscape decides
                // the result.
                if (recognizer != null && recognizer.requiresLandscapeMode()) {
                    // orientation of landscape right is good for most landscape use cases
                    return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
                }
            }
        }
        return null;
    }

    /**
     * Called when scanning is done and success type of scanning is known.
     * Here, we update the status message.
     * @param recognitionSuccessType the result of the scanning
     */
    private void onRecognitionDone(RecognitionSuccessType recognitionSuccessType) {

        // update status message text
        if (statusTextManager != null) {
            // Maps the success type to a status event, so the message shown reflects how the scan
            // ended.
            StatusMessageTranslator.Event msgEvent = StatusMessageTranslator.Event.fromRecognitionSuccessType(recognitionSuccessType);
            statusTextManager.updateStatus(messageTranslator.getMessage(msgEvent));
        }
    }

    /**
     * Obtains the images bundle which holds high resolution images from the results
     * of successful scans. It can then be used to later perform delayed reprocessing
     * of the high res image, if needed.
     *
     * @return high res images bundle that contains high res images from successful scans
     */
    public HighResImagesBundle getHighResImagesBundle() {
        // The same bundle instance is kept for the controller's whole life. It is saved in
        // onSaveInstanceState, has its saved state cleared in onResume, and receives one image per
        // finished scan when high-res capture is on.
        return highResImagesBundle;
    }

    @Override
    public boolean isOrientationAllowed(Orientation orientation) {
        OverlayOrientation forcedOrientation = mOverlaySettings.getForcedOrientation();
        boolean isLandscape = orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT;
        boolean isPortrait = orientation == Orientation.ORIENTATION_PORTRAIT || orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE;

        if (forcedOrientation == null) {
            Orientation requiredOrientation = getRequiredOrientation();
            // With no forced orientation and landscape right required, PORTRAIT returns false and
            // LANDSCAPE_LEFT returns true. With a null requirement every orientation returns true.
            return (requiredOrientation != Orientation.ORIENTATION_LANDSCAPE_LEFT && requiredOrientation != Orientation.ORIENTATION_LANDSCAPE_RIGHT)
                    || isLandscape;
        } else {
            // With LANDSCAPE forced, PORTRAIT_UPSIDE returns false and LANDSCAPE_RIGHT returns
            // true. Any forced value other than LANDSCAPE or PORTRAIT returns false for every
            // orientation.
            return (forcedOrientation == OverlayOrientation.LANDSCAPE && isLandscape) || (forcedOrientation == OverlayOrientation.PORTRAIT && isPortrait);
        }
    }

    @Override
    public void onActivityFlip() {
        if (quadViewManager != null) {
            // A flip carries no configuration, so the fragment's current one is passed, while
            // onConfigurationChanged passes the new one it receives.
            quadViewManager.configurationChanged(mRecognizerRunnerView, mRecognizerRunnerFragment.getResources().getConfiguration());
        }

        feedbackHandler.onOrientationChange(mRecognizerRunnerView.getHostScreenOrientation());
    }

    @Override
    public void onAutofocusFailed() {
        if (quadViewManager != null) {
            // A failed autofocus resets the quad to its default position and clears feedback, the
            // same as a failed detection but without a status message.
            quadViewManager.animateQuadToDefaultPosition();
        }

        feedbackHandler.clear();
    }

    @Override
    public void onAutofocusStarted(Rect[] areas) {

    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {

    }

    @Override
    public void onCameraPreviewStarted() {
        // Metering areas and torch support are applied only while resumed; a preview that starts
        // in any other state leaves them untouched. The area is the middle region from 0.33 to
        // 0.66 on each axis.
        if (mOverlayState == OverlayState.RESUMED) {
            mRecognizerRunnerView.setMeteringAreas(
                    new RectF[] {
                            new RectF(0.33f, 0.33f, 0.66f, 0.66f)
                    },
                    true
            );

            torchController.onTorchSupportStatusAvailable();
        }
    }

    @Override
    public void onCameraPreviewStopped() {
        // nothing to do
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (quadViewManager != null) {
            quadViewManager.configurationChanged(mRecognizerRunnerView, newConfig);
        }
        feedbackHandler.onOrientationChange(mRecognizerRunnerView.getHostScreenOrientation());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state follows the lifecycle: create gives CREATED, start gives STARTED, resume gives
        // RESUMED, pause goes back to STARTED, stop back to CREATED, and destroy back to
        // DESTROYED.
        mOverlayState = OverlayState.CREATED;
    }

    @Override
    public void onDestroy() {
        mOverlayState = OverlayState.DESTROYED;
        scanSoundPlayer.clear();
    }

    @Override
    public void onDetectionFailed() {
        // On a failed detection the feedback is cleared, the quad goes back to its default
        // position, and the status text shows the detection-failed message.
        feedbackHandler.clear();

        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }

        if (statusTextManager != null) {
            StatusMessageTranslator.Event msgEvent = StatusMessageTranslator.Event.DETECTION_FAILED;
            statusTextManager.updateStatus(messageTranslator.getMessage(msgEvent));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The runnable handed to the factory presses back on the activity, which ends scanning.
        errorDialog = errorDialogFactory.createErrorDialog(mRecognizerRunnerFragment.getActivity(), e, new Runnable() {
            @Override
            public void run() {
                // cancel recognition
                mRecognizerRunnerFragment.getActivity().onBackPressed();
            }
        });
        // we want to show error dialog right away if onError is called while overlay is visible
        // to the user. Otherwise, we show it in onResume.
        if (mOverlayState == OverlayState.RESUMED ||
                mOverlayState == OverlayState.STARTED) {
            errorDialog.show();
            // The field is cleared so that onResume does not show the dialog a second time. If the
            // overlay is not started, the dialog stays stored and a later error before resume
            // replaces it.
            errorDialog = null;
        }
    }

    @Override
    public void onPause() {
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onPointsDetection(final DisplayablePointsDetection detectionResult) {
        // Points detections go to the feedback handler only, while quad detections go to the quad
        // view manager.
        feedbackHandler.onPointsDetection(detectionResult);

        // update status message text
        if (statusTextManager != null) {
            StatusMessageTranslator.Event msgEvent = StatusMessageTranslator.Event.fromDetectionStatus(detectionResult.getDetectionStatus());
            statusTextManager.updateStatus(messageTranslator.getMessage(msgEvent));
        }
    }

    @Override
    public void onQuadDetection(final DisplayableQuadDetection quadDetection) {
        // if quad view manager is not null, retranslate quad detection to it
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDetectionPosition(quadDetection);
        }

        // update status message text
        if (statusTextManager != null) {
            StatusMessageTranslator.Event msgEvent = StatusMessageTranslator.Event.fromDetectionStatus(quadDetection.getDetectionStatus());
            statusTextManager.updateStatus(messageTranslator.getMessage(msgEvent));
        }

        // After a quad detection the points feedback is cleared, so only the quad is drawn.
        feedbackHandler.clear();
    }

    @Override
    public void onResume() {
        mOverlayState = OverlayState.RESUMED;
        // Pairs with the saveState calls in onSaveInstanceState for both bundles.
        recognizerBundle.clearSavedState();
        highResImagesBundle.clearSavedState();

        // show the error dialog that was postponed while overlay was not visible
        if (errorDialog != null) {
            errorDialog.show();
            errorDialog = null;
        }

        if (helpAction != null) {
            // INVISIBLE keeps the button's layout space, unlike the GONE set at creation.
            helpButton.setVisibility(View.VISIBLE);
        } else {
            helpButton.setVisibility(View.INVISIBLE);
        }

        // initialize status message text
        if (statusTextManager != null) {
            // Each resume resets the status text to the initial message.
            statusTextManager.updateStatus(messageTranslator.getMessage(StatusMessageTranslator.Event.INITIAL));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        recognizerBundle.saveState();
        highResImagesBundle.saveState();
    }

    @Override
    public final void onScanningDone(final RecognitionSuccessType recognitionSuccessType) {
        // if high res frame capture is not enabled, just forward results
        if (!mOverlaySettings.isHighResSuccessFrameCaptureEnabled()) {
            scanSoundPlayer.play();
            onRecognitionDone(recognitionSuccessType);
            // forward the onScanningDone callback to the scan result listener
            mScanResultListener.onScanningDone(recognitionSuccessType);
            return;
        }

        // if high res capture is enabled, then capture high res frame before
        // showing results
        mRecognizerRunnerView.pauseScanning();

        // The capture is posted to the view's message queue instead of being run inside this
        // callback.
        mRecognizerRunnerView.post(new Runnable() {
            @Override
            public void run() {
                mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                    @Override
                    public void onHighResImageAvailable(HighResImageWrapper imageWrapper) {
                        // Scanning resumes, and the image is added to the bundle before the
                        // listener is called, so the listener can already read it through
                        // getHighResImagesBundle.
                        mRecognizerRunnerView.resumeScanning(false);
                        scanSoundPlayer.play();
                        highResImagesBundle.addImage(imageWrapper);

                        onRecognitionDone(recognitionSuccessType);

                        // forward the onScanningDone callback to the scan result listener
                        mScanResultListener.onScanningDone(recognitionSuccessType);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onStop() {
        mOverlayState = OverlayState.CREATED;
    }
}
