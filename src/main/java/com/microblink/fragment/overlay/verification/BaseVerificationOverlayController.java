/*
 * Runs a camera verification flow over a RecognizerRunnerFragment with two optional parts. The
 * first is a document scan that goes from the first side to the second side. The second is an
 * additional step that a subclass supplies. Fragment lifecycle callbacks drive the overlay state,
 * and each resume restarts the current step. When the view is created, the step list is built and
 * the view is set up with feedback views and a container for step overlays. Results arrive in
 * onScanningDone, which checks that the document data matches and may capture a high-resolution
 * frame. It then either advances currentStepIndex and reloads the next step on the main handler,
 * or reports the final result. onRecognizerRunnerFragmentAttached must run before
 * onRecognizerRunnerViewCreated, because view setup uses the fragment and the application context
 * it stores.
 */
package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.OverlayState;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.components.ErrorDialogFactory;
import com.microblink.fragment.overlay.components.ScanSoundPlayer;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.feedback.OcrDotsFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.PointSetFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.fragment.overlay.verification.settings.BaseVerificationOverlaySettings;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Generic over the settings type, so subclasses can read their own settings through
 * mOverlaySettings. Also receives glare updates from the metadata callbacks built in
 * createMetadataCallbacks.
 */
public abstract class BaseVerificationOverlayController<T extends BaseVerificationOverlaySettings> implements ScanningOverlay, GlareCallback {

    /**
     * Kinds of step. initVerificationSteps puts at most one of each into verificationSteps, with
     * DOCUMENT_SCAN always first when present.
     */
    private enum VerificationStep {

        DOCUMENT_SCAN,

        ADDITIONAL

    }

    /**
     * Tells which side of the document the DOCUMENT_SCAN step is scanning. The side picks the
     * recognizers used in buildRecognizerBundle and the hook called in startStep.
     */
    public enum DocumentSide {

        FIRST_SIDE,

        SECOND_SIDE

    }

    /**
     * Bundle key under which currentStepIndex survives instance-state saving.
     */
    private static final String STATE_CURRENT_STEP = "STATE_CURRENT_STEP";
    /**
     * Index into verificationSteps. onCreate restores it or resets it to 0, advanceStepOrFinish
     * raises it by one, and the retry dialog sets it back to 0.
     */
    private int currentStepIndex;
    /**
     * Rebuilt on each view creation. It holds one or two entries, in the order DOCUMENT_SCAN then
     * ADDITIONAL.
     */
    private VerificationStep[] verificationSteps;
    /**
     * Set to FIRST_SIDE only when a document recognizer bundle exists, so it stays null in an
     * additional-only flow. showRetryDialog checks for that null.
     */
    private DocumentSide documentSide;
    /**
     * Result of createAdditionalStepConfiguration; null means the flow has no ADDITIONAL step.
     */
    private AdditionalStepConfiguration additionalStepConfiguration;
    /**
     * Camera type the current view was configured with. reloadStep compares it with the next
     * step's type to decide whether the view must be recreated.
     */
    private CameraType cameraType;
    
    /**
     * Collects high-resolution frames captured when a side or step succeeds. reloadStep clears it
     * whenever it reloads at index 0, so a restarted scan starts empty.
     */
    private HighResImagesBundle highResImagesBundle = new HighResImagesBundle();

    /** Context */
    protected Context mApplicationContext;

    /** Handler on main thread. */
    protected Handler mHandler = new Handler( Looper.getMainLooper() );

    /** Attached recognizer runner fragment */
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    /** Recognizer runner view */
    protected RecognizerRunnerView mRecognizerRunnerView;

    /** Settings for this overlay */
    protected T mOverlaySettings;

    /** Listener that will receive scan results  */
    protected ScanResultListener mScanResultListener;

    /** State of this overlay */
    protected OverlayState mOverlayState = OverlayState.DESTROYED;

    /** Called after the scan is successfully finished */
    protected void finishScanning(RecognitionSuccessType recognitionSuccessType) {
        // inform listener about results
        mScanResultListener.onScanningDone(recognitionSuccessType);
        // and resume scanning
        resumeScanning();
    }

    /**
     * Initialized with the beep resource in onRecognizerRunnerViewCreated and released in cleanup.
     * It is played on every accepted result and on each side switch.
     */
    @NonNull
    private ScanSoundPlayer scanSoundPlayer = new ScanSoundPlayer();

    @NonNull
    private TorchController torchController = new TorchController();

    // this is feature state and needs to be saved
    @NonNull
    private DocumentRecognizerManager documentRecognizerManager = new DocumentRecognizerManager();
    
    @NonNull
    private OcrDotsFeedbackHandler ocrDotsFeedbackHandler = new OcrDotsFeedbackHandler();
    /**
     * Draws the MRTD point-set feedback. It is cleared together with the OCR dots handler at every
     * step change and on each failed detection.
     */
    @NonNull
    private PointSetFeedbackHandler pointSetFeedbackHandler = new PointSetFeedbackHandler(PointsType.MRTD_DETECTION);

    @NonNull
    private ErrorDialogFactory errorDialogFactory = new ErrorDialogFactory();
    /**
     * Error dialog waiting to be shown. A camera error while the overlay is not STARTED or RESUMED
     * parks it here, and onResume shows it once and drops it.
     */
    @Nullable
    private AlertDialog pendingErrorDialog;

    /**
     * When non-null, buildRecognizerBundle appends a FrameGrabberRecognizer with this listener to
     * every bundle it builds.
     */
    @Nullable
    private CurrentImageListener frameGrabberImageListener;

    /**
     * Listener that listens for lifecycle changes on fragment. It manages the state of overlay
     * and start and stop of scanning during overlay life-cycle
     */
    @NonNull
    private final LifecycleObserver mLifecycleObserver = new LifecycleObserver() {
        // Sets CREATED before restoring the step index, and falls back to index 0 when there is no
        // saved state or no saved key.
        @Override
        public void onCreate(Bundle savedInstanceState) {
            mOverlayState = OverlayState.CREATED;
            onOverlayStateUpdated(mOverlayState);
            if (savedInstanceState != null) {
                currentStepIndex = savedInstanceState.getInt(STATE_CURRENT_STEP, 0);
            } else {
                currentStepIndex = 0;
            }
        }

        @Override
        public void onStart() {
            mOverlayState = OverlayState.STARTED;
            onOverlayStateUpdated(mOverlayState);
        }

        @Override
        public void onResume() {
            mOverlayState = OverlayState.RESUMED;
            onOverlayStateUpdated(mOverlayState);
            // A dialog deferred by a camera error is shown on the first resume. Nulling it makes
            // sure later resumes do not show it again.
            if (pendingErrorDialog != null) {
                pendingErrorDialog.show();
                pendingErrorDialog = null;
            }
            // Runs after the state is set to RESUMED, so the resume logic sees the overlay as
            // resumed.
            onRecognizerRunnerFragmentResume();
        }

        @Override
        public void onPause() {
            // Pausing returns the overlay to STARTED, so a camera error arriving now still shows
            // its dialog at once.
            mOverlayState = OverlayState.STARTED;
            onOverlayStateUpdated(mOverlayState);
            onRecognizerRunnerFragmentPause();
        }

        @Override
        public void onStop() {
            mOverlayState = OverlayState.CREATED;
            onOverlayStateUpdated(mOverlayState);
        }

        @Override
        public void onDestroy() {
            // State is reported before cleanup clears the fragment reference and the posted
            // runnables.
            mOverlayState = OverlayState.DESTROYED;
            onOverlayStateUpdated(mOverlayState);
            cleanup();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Delegates to an overridable method, so subclasses can add their own entries to the
            // same Bundle.
            onRecognizerRunnerFragmentSaveInstanceState(outState);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // Reads the orientation from the view, so this assumes onRecognizerRunnerViewCreated
            // has already run.
            int hostScreenOrientation = mRecognizerRunnerView.getHostScreenOrientation();
            ocrDotsFeedbackHandler.onOrientationChange(hostScreenOrientation);
            pointSetFeedbackHandler.onOrientationChange(hostScreenOrientation);
        }
    };

    @NonNull
    private final BaseCameraEventsListener cameraEventsListener = new BaseCameraEventsListener() {
        @Override
        public void onCameraPreviewStarted() {
            BaseVerificationOverlayController.this.onCameraPreviewStarted();
        }

        @Override
        public void onCameraPreviewStopped() {}

        @Override
        public void onError(@NonNull Throwable exc) {
            // The dialog's action calls onBackPressed, which leaves the activity through its own
            // back handling.
            pendingErrorDialog = errorDialogFactory.createErrorDialog(mRecognizerRunnerFragment.getActivity(), exc, new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
            // we are adding a new error dialog, we can try to show it, but only if overlay is
            // in one of started states
            if (mOverlayState == OverlayState.RESUMED || mOverlayState == OverlayState.STARTED) {
                pendingErrorDialog.show();
                pendingErrorDialog = null;
            }
        }

        // Autofocus events are received but not used by this overlay.
        @Override
        public void onAutofocusStarted(Rect[] areas) {

        }

        @Override
        public void onAutofocusStopped(Rect[] areas) {

        }

        @Override
        public void onAutofocusFailed() {
        }
    };

    @NonNull
    private final OnActivityFlipListener activityFlipListener = new OnActivityFlipListener() {
        @Override
        public void onActivityFlip() {
            // A flip can be reported before the view exists; in that case no orientation update is
            // made.
            if (mRecognizerRunnerView == null) {
                return;
            }

            // The orientation is read and both feedback handlers are updated inside a Runnable
            // posted to the main looper.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // runs on UI thread
                    int hostScreenOrientation = mRecognizerRunnerView.getHostScreenOrientation();
                    ocrDotsFeedbackHandler.onOrientationChange(hostScreenOrientation);
                    pointSetFeedbackHandler.onOrientationChange(hostScreenOrientation);
                }
            });
        }
    };

    @NonNull
    private final FailedDetectionCallback failedDetectionCallback = new FailedDetectionCallback() {
        @Override
        public void onDetectionFailed() {
            // Clears the OCR dots and point set, so stale detection feedback is not left on screen
            // after a failed detection.
            clearFeedbackHandlers();
        }
    };

    @NonNull
    private final PointsDetectionCallback pointsDetectionCallback = new PointsDetectionCallback() {
        @Override
        public void onPointsDetection(DisplayablePointsDetection detection) {
            ocrDotsFeedbackHandler.onPointsDetection(detection);
            pointSetFeedbackHandler.onPointsDetection(detection);
        }
    };

    @NonNull
    private final FirstSideRecognitionCallback firstSideRecognitionCallback = new FirstSideRecognitionCallback() {
        @Override
        public void onFirstSideRecognitionFinished() {
            // Acts only while the current step is DOCUMENT_SCAN on the first side. The same
            // callback arriving later, on the second side or during the additional step, is
            // ignored.
            if (verificationSteps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN && documentSide == DocumentSide.FIRST_SIDE) {
                // first side is scanned, switch to the second side
                mRecognizerRunnerView.pauseScanning();

                // With high-resolution capture enabled, the whole side switch is deferred until
                // the captured image is delivered. Scanning stays paused until then, and the frame
                // is stored before moving on.
                if (mOverlaySettings.isHighResSuccessFrameCaptureEnabled()) {
                    // capture the frame that finished the first side in a higher resolution
                    mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                        @Override
                        public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                            highResImagesBundle.addImage(highResImage);

                            scanSoundPlayer.play();
                            BaseVerificationOverlayController.this.documentSide = DocumentSide.SECOND_SIDE;
                            // documentSide is changed before the bundle is built, so
                            // buildRecognizerBundle returns the second-side recognizers. Swapping
                            // these two lines would reload the first side again.
                            mRecognizerRunnerView.reconfigureRecognizers(BaseVerificationOverlayController.this.buildRecognizerBundle(VerificationStep.DOCUMENT_SCAN));
                            clearFeedbackHandlers();
                            BaseVerificationOverlayController.this.startStep(true);
                            // Passes false, the same value resumeScanning() computes for the
                            // second side of the document step.
                            mRecognizerRunnerView.resumeScanning(false);
                        }
                    });
                } else {
                    scanSoundPlayer.play();
                    BaseVerificationOverlayController.this.documentSide = DocumentSide.SECOND_SIDE;
                    // Same switch sequence as the high-resolution branch, but run immediately.
                    mRecognizerRunnerView.reconfigureRecognizers(BaseVerificationOverlayController.this.buildRecognizerBundle(VerificationStep.DOCUMENT_SCAN));
                    clearFeedbackHandlers();
                    BaseVerificationOverlayController.this.startStep(true);
                    mRecognizerRunnerView.resumeScanning(false);
                }
            }
        }
    };


    @Nullable
    private VerificationStepListener verificationStepListener;

    /**
     * Hands the settings' recognizer bundle to the document recognizer manager. Its presence later
     * decides whether a DOCUMENT_SCAN step exists.
     */
    protected BaseVerificationOverlayController(T overlaySettings, ScanResultListener scanResultListener) {
        mOverlaySettings = overlaySettings;
        documentRecognizerManager.setRecognizerBundle(mOverlaySettings.getRecognizerBundle());
        mScanResultListener = scanResultListener;
        // The listener from the settings is cast to CurrentImageListener and stored for later use
        // in buildRecognizerBundle.
        frameGrabberImageListener = (CurrentImageListener) mOverlaySettings.getCurrentImageListener();
    }

    /**
     * Returning null leaves the flow with only the document step. It is called once per view
     * creation, from initVerificationSteps.
     */
    @Nullable
    protected abstract AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * Called each time the document step's overlay is put into stepOverlayContainer: during view
     * setup, and when reloadStep replaces the overlay.
     */
    @NonNull
    protected abstract View createDocumentStepCameraOverlay();

    /**
     * Called on the thread that delivers lifecycle events, after each transition has already been
     * stored in mOverlayState.
     */
    @UiThread
    protected void onOverlayStateUpdated(@NonNull OverlayState newOverlayState) {
        // Implement in derived class if overriding is desired.
    }

    /**
     * Stores the fragment and the application context that view setup depends on. It also
     * registers the lifecycle observer and camera listener that drive the rest of this class.
     */
    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity hostActivity) {
        mRecognizerRunnerFragment = recognizerRunnerFragment;
        mApplicationContext = hostActivity.getApplicationContext();
        mRecognizerRunnerFragment.registerLifecycleObserver(mLifecycleObserver);
        mRecognizerRunnerFragment.setCameraEventsListener(cameraEventsListener);
        mRecognizerRunnerFragment.setSplashScreenResourceId(mOverlaySettings.getSplashResourceId());
    }

    /**
     * Only the step index goes into the Bundle. The document recognizer manager and the image
     * bundle keep their own saved copies.
     */
    protected void onRecognizerRunnerFragmentSaveInstanceState(@NonNull Bundle outState) {
        // compute current step and save it
        outState.putInt(STATE_CURRENT_STEP, currentStepIndex);
        documentRecognizerManager.saveState();
        highResImagesBundle.saveState();
    }

    /**
     * A resumed instance discards the saved copies taken on save, because the live state is used
     * again.
     */
    protected void onRecognizerRunnerFragmentResume() {
        documentRecognizerManager.clearSavedState();
        highResImagesBundle.clearSavedState();
        // Clears glare before the step restarts, so a glare flag left from before the pause is not
        // carried over.
        onGlare(false); // clear glare in the beginning of the resume
        // clear feedback handlers like point set and ocr dots
        // they will get new state after MetadataCallbacks are reset,
        // see setupRecognizerRunnerView for more info
        clearFeedbackHandlers();

        // A scan interrupted on the second side restarts from the first side. DOCUMENT_SCAN is
        // always at index 0, so reloadStep also clears the captured images. It reconfigures
        // first-side recognizers without replacing the overlay or calling resumeScanning.
        if (verificationSteps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN && documentSide == DocumentSide.SECOND_SIDE) {
            documentSide = DocumentSide.FIRST_SIDE;
            reloadStep(false, false, false);
        } else {
            startStep(false);
        }
    }

    protected void onRecognizerRunnerFragmentPause() {
        // Implement in derived class if overriding is desired.
    }

    /**
     * The step list is built before setupRecognizerRunnerView, because setup indexes
     * verificationSteps with the restored currentStepIndex.
     */
    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment recognizerRunnerFragment) {
        // now we can access the view and set view properties
        mRecognizerRunnerView = recognizerRunnerFragment.getRecognizerRunnerView();

        initVerificationSteps();

        setupRecognizerRunnerView();

        scanSoundPlayer.initialize(mRecognizerRunnerFragment.getActivity(), mOverlaySettings.getBeepSoundResourceId());
    }

    /**
     * Removing every callback and message on mHandler stops a queued step reload, overlay swap or
     * orientation update from running after the fragment is gone.
     */
    protected void cleanup() {
        scanSoundPlayer.clear();
        mRecognizerRunnerFragment = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Subclasses show or hide glare feedback here. Resume also calls it with false to reset the
     * indicator.
     */
    @Override
    public abstract void onGlare(boolean hasGlare);

    /**
     * UNSUCCESSFUL results are ignored and scanning continues. Any other result pauses scanning
     * and plays the beep before the step logic runs.
     */
    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
            return;
        }
        pauseScanning();
        scanSoundPlayer.play();

        // When document data must match, a mismatch stops here with scanning still paused. A
        // PARTIAL result shows the timeout dialog, and a SUCCESSFUL result shows the
        // sides-not-matching dialog. Only that dialog's retry button resumes scanning.
        if (verificationSteps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN && mOverlaySettings.isDocumentDataMatchRequired()) {
            if (documentRecognizerManager.isDocumentDataMismatch()) {
                if (recognitionSuccessType == RecognitionSuccessType.PARTIAL) {
                    showRecognitionTimeoutDialog();
                } else if (recognitionSuccessType == RecognitionSuccessType.SUCCESSFUL) {
                    showSidesNotMatchingDialog();
                }

                return;
            }
        }

        // With high-resolution capture enabled, advancing waits for the captured frame, so the
        // image is in the bundle before the flow finishes or moves on.
        if (mOverlaySettings.isHighResSuccessFrameCaptureEnabled()) {
            mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                @Override
                public void onHighResImageAvailable(HighResImageWrapper highResImage) {
                    highResImagesBundle.addImage(highResImage);
                    advanceStepOrFinish();
                }
            });
        } else {
            advanceStepOrFinish();
        }
    }

    /**
     * Safe to call before the view exists; it then does nothing.
     */
    @UiThread
    public void pauseScanning() {
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.pauseScanning();
        }
    }

    /**
     * The view is asked to keep the point set and OCR dots only on the second side of the document
     * step; every other case clears them.
     */
    @UiThread
    public void resumeScanning() {
        if (mRecognizerRunnerView == null) {
            return;
        }
        boolean clearPointSetAndOcrDots = !(verificationSteps[currentStepIndex] == VerificationStep.DOCUMENT_SCAN && documentSide == DocumentSide.SECOND_SIDE);
        mRecognizerRunnerView.resumeScanning(clearPointSetAndOcrDots);
    }

    /**
     * The torch controller applies this and notifies its listener.
     */
    public void setTorchState(boolean on) {
        torchController.updateTorchState(on);
    }

    public void setTorchStateListener(@Nullable OverlayTorchStateListener torchStateListener) {
        torchController.setTorchStateListener(torchStateListener);
    }

    public void setVerificationStepListener(@Nullable VerificationStepListener verificationStepListener) {
        this.verificationStepListener = verificationStepListener;
    }

    /**
     * Tells the torch controller that support status can now be queried. A metering area is set
     * only when the overlay is RESUMED.
     */
    protected void onCameraPreviewStarted() {
        torchController.onTorchSupportStatusAvailable();
        if (mOverlayState == OverlayState.RESUMED) {
            // The area is given as a normalized Rectangle converted to RectF.
            mRecognizerRunnerView.setMeteringAreas(new RectF[]{new Rectangle(0.33f, 0.33f, 0.33f, 0.33f).toRectF()}, true);
        }
    }

    /**
     * Leaves through the host activity's back handling. The camera error dialog uses this as its
     * action.
     */
    protected final void onBackPressed() {
        mRecognizerRunnerFragment.getActivity().onBackPressed();
    }

    /**
     * Needs mRecognizerRunnerView, so subclasses should call it only after
     * onRecognizerRunnerViewCreated. The drawables come from the control button resources in the
     * settings.
     */
    protected void setTorchButton(@NonNull ImageView torchButton) {
        torchController.setup(torchButton, mRecognizerRunnerView, mOverlaySettings.getControlButtonResources().getTorchOffButtonDrawableId(), mOverlaySettings.getControlButtonResources().getTorchOnButtonDrawableId());
    }

    /**
     * Returns the live bundle that this controller keeps filling and clearing, not a snapshot.
     */
    @Nullable
    public HighResImagesBundle getHighResImagesBundle() {
        return highResImagesBundle;
    }

    /**
     * Example: with both a document bundle and an additional configuration, the steps are
     * [DOCUMENT_SCAN, ADDITIONAL]. With neither, an IllegalStateException is thrown.
     */
    private void initVerificationSteps() {
        /* initialize document processing if it is configured and the additional step too */
        additionalStepConfiguration = createAdditionalStepConfiguration();

        List<VerificationStep> verificationStepList = new ArrayList<VerificationStep>();

        if (documentRecognizerManager.hasRecognizerBundle()) {
            verificationStepList.add(VerificationStep.DOCUMENT_SCAN);
            documentSide = DocumentSide.FIRST_SIDE;
        }

        if (additionalStepConfiguration != null) {
            verificationStepList.add(VerificationStep.ADDITIONAL);
        }

        if (verificationStepList.size() == 0) {
            throw new IllegalStateException("At least one step must be configured: document step or/and additional step");
        }

        verificationSteps = verificationStepList.toArray(new VerificationStep[verificationStepList.size()]);
    }

    /**
     * Both handlers are cleared together wherever the step, side or detection state changes.
     */
    private void clearFeedbackHandlers() {
        ocrDotsFeedbackHandler.clear();
        pointSetFeedbackHandler.clear();
    }

    /**
     * One MetadataCallbacks instance feeds both feedback views and is set on the view last. The
     * recognizer bundle and camera type both come from the step at the restored currentStepIndex.
     */
    private void setupRecognizerRunnerView() {
        MetadataCallbacks metadataListener = createMetadataCallbacks();
        mRecognizerRunnerView.setOnActivityFlipListener(activityFlipListener);
        mRecognizerRunnerView.setRecognizerBundle(buildRecognizerBundle(verificationSteps[currentStepIndex]));
        mRecognizerRunnerView.setHighResFrameCaptureEnabled(mOverlaySettings.isHighResSuccessFrameCaptureEnabled());

        if (shouldLockToPortrait()) {
            mRecognizerRunnerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
        }

        // The camera settings are applied before setCameraType, so the step's camera type is the
        // one set last.
        mOverlaySettings.getCameraSettings().apply(mRecognizerRunnerView);
        cameraType = getCameraTypeForStep(verificationSteps[currentStepIndex]);
        mRecognizerRunnerView.setCameraType(cameraType);

        // queried for each new orientation change
        mRecognizerRunnerView.setOrientationAllowedListener(new OrientationAllowedListener() {
            @Override
            public boolean isOrientationAllowed(Orientation orientation) {
                // for Android 7.0+ (API level 24) orientation changes are allowed only in multi-window mode
                if (Build.VERSION.SDK_INT >= 24) {
                    // On API 24 and above, rotation is allowed only in multi-window mode, whatever
                    // shouldLockToPortrait returns.
                    return mRecognizerRunnerFragment.getActivity().isInMultiWindowMode();
                }
                // Below API 24, rotation is allowed only when the overlay is not locked to
                // portrait.
                return !shouldLockToPortrait();
            }
        });

        mRecognizerRunnerView.addChildView(pointSetFeedbackHandler.createView(mRecognizerRunnerView, metadataListener), false);
        mRecognizerRunnerView.addChildView(ocrDotsFeedbackHandler.createView(mRecognizerRunnerView, metadataListener), false);

        // Created once per view setup. reloadStep later swaps its single child instead of adding
        // new containers.
        stepOverlayContainer = new FrameLayout(mApplicationContext);
        stepOverlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stepOverlayContainer.addView(createStepOverlayView(verificationSteps[currentStepIndex]));
        mRecognizerRunnerView.addChildView(stepOverlayContainer, false);

        mRecognizerRunnerView.setMetadataCallbacks(metadataListener);
    }

    /**
     * The default locks to portrait. An override returning false skips the initial portrait
     * orientation and allows rotation below API 24.
     */
    protected boolean shouldLockToPortrait() {
        return true;
    }

    /**
     * Routes failed detection, points, first-side completion and glare into this controller. The
     * debug image callback is added only when the settings provide a listener.
     */
    @NonNull
    protected MetadataCallbacks createMetadataCallbacks() {
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
        metadataCallbacks.setFailedDetectionCallback(failedDetectionCallback);
        metadataCallbacks.setPointsDetectionCallback(pointsDetectionCallback);
        metadataCallbacks.setFirstSideRecognitionCallback(firstSideRecognitionCallback);
        metadataCallbacks.setGlareCallback(this);
        DebugImageListener debugImageListener = mOverlaySettings.getDebugImageListener();
        if (debugImageListener != null) {
            metadataCallbacks.setDebugImageCallback(debugImageListener);
        }

        return metadataCallbacks;
    }

    /**
     * The document step uses the camera type from the overlay settings. The additional step uses
     * the type from its configuration.
     */
    private CameraType getCameraTypeForStep(@NonNull VerificationStep step) {
        switch (step) {
            case DOCUMENT_SCAN:
                return mOverlaySettings.getCameraSettings().type;
            case ADDITIONAL:
                return additionalStepConfiguration.getCameraType();
            default:
                throw new IllegalStateException("unknown step type");
        }
    }
    
    /**
     * On the last step, the document manager's success type is used, but it becomes PARTIAL when
     * the additional recognizer's result is not Valid. Example: steps [DOCUMENT_SCAN, ADDITIONAL]
     * at index 0 move to index 1; at index 1 the flow finishes.
     */
    private void advanceStepOrFinish() {
        boolean isLastStep = currentStepIndex == verificationSteps.length - 1;
        if (isLastStep) {
            RecognitionSuccessType localRecognitionSuccessType = documentRecognizerManager.getRecognitionSuccessType();

            if (additionalStepConfiguration != null) {
                if (additionalStepConfiguration.getRecognizer().getResult().getResultState() != Recognizer.Result.State.Valid) {
                    localRecognitionSuccessType = RecognitionSuccessType.PARTIAL;
                }
            }


            finishScanning(localRecognitionSuccessType);
        } else {
            currentStepIndex++;

            // The next step is reloaded on the main thread as an initial start, with scanning
            // resumed and the step overlay replaced.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // run on UI thread
                    reloadStep(true, true, true);
                }
            });
        }
    }

    /**
     * Builds a fresh bundle for the step with that step's timeout. For DOCUMENT_SCAN the
     * recognizers depend on the current documentSide, so the side must be set first.
     */
    private RecognizerBundle buildRecognizerBundle(VerificationStep step) {
        Recognizer[] recognizers;
        List<Recognizer> recognizerList = new ArrayList<Recognizer>();

        int numMsBeforeTimeout;

        switch (step) {
            case DOCUMENT_SCAN:
                numMsBeforeTimeout = documentRecognizerManager.getNumMsBeforeTimeout();
                Collections.addAll(recognizerList, documentRecognizerManager.getRecognizersForSide(documentSide));
                break;
            case ADDITIONAL:
                recognizerList.add(additionalStepConfiguration.getRecognizer());
                numMsBeforeTimeout = additionalStepConfiguration.getNumMsBeforeTimeout();
                break;
            default:
                numMsBeforeTimeout = 0;
                break;
        }

        // Only the first FrameGrabberRecognizer is removed, and a new one is added at the end.
        // Example: [A, FG] becomes [A, FG'], and [A] becomes [A, FG'].
        if (frameGrabberImageListener != null) {
            Iterator<Recognizer> iterator = recognizerList.iterator();
            while (iterator.hasNext()) {
                Recognizer currentRecognizer = iterator.next();
                if (currentRecognizer instanceof FrameGrabberRecognizer) {
                    // frame grabber recognizer exists here, it must be new one
                    iterator.remove();
                    break;
                }
            }

            recognizerList.add(new FrameGrabberRecognizer(frameGrabberImageListener));
        }

        recognizers = recognizerList.toArray(new Recognizer[recognizerList.size()]);
        RecognizerBundle recognizerBundle = new RecognizerBundle(recognizers);

        // The timeout comes from the document manager or the additional configuration, matching
        // the recognizers chosen above.
        recognizerBundle.setNumMsBeforeTimeout(numMsBeforeTimeout);

        return recognizerBundle;
    }

    /**
     * Unknown step values throw instead of returning a null view.
     */
    private View createStepOverlayView(VerificationStep step) {
        View stepOverlayView;
        switch (step) {
            case DOCUMENT_SCAN:
                stepOverlayView = createDocumentStepCameraOverlay();
                break;
            case ADDITIONAL:
                stepOverlayView = additionalStepConfiguration.createStepCameraOverlay();
                break;
            default:
                throw new IllegalStateException("unknown step type");
        }

        return stepOverlayView;
    }

    /**
     * initialStart is passed to startStep, resumeAfter decides whether scanning resumes, and
     * reloadCameraOverlay decides whether the step overlay view is replaced.
     */
    private void reloadStep(final boolean initialStart, final boolean resumeAfter, boolean reloadCameraOverlay) {
        if (currentStepIndex == 0) {
            // new recognition from beginning begins, all images we have from previous scan
            // are already useless
            highResImagesBundle.clearImages();
        }
        // will use a local variable in case it changes while we are running a runnable
        final VerificationStep step = verificationSteps[currentStepIndex];

        // check if this step requires a different camera
        CameraType stepCameraType = getCameraTypeForStep(step);
        // A step that needs another camera only posts a view recreation and returns early. The
        // rest of the reconfiguration is skipped in this call.
        if (stepCameraType != cameraType) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRecognizerRunnerFragment.recreateRecognizerRunnerView();
                }
            });
            return;
        }

        clearFeedbackHandlers();

        if (reloadCameraOverlay) {
            // the overlay must always be fetched and set on main thread only
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    stepOverlayContainer.removeAllViews();
                    stepOverlayContainer.addView(createStepOverlayView(step));
                }
            });
        }


        // The recognizers are reconfigured right away, while the overlay swap above is only queued
        // on the handler.
        mRecognizerRunnerView.reconfigureRecognizers(buildRecognizerBundle(step));

        // Start recognition
        startStep(initialStart);
        // Callers that resume scanning themselves pass false, as the retry dialog does.
        if (resumeAfter) {
            resumeScanning();
        }
    }

    /**
     * Holds the current step's overlay view. It is created in setupRecognizerRunnerView and must
     * exist before reloadStep swaps its child.
     */
    private FrameLayout stepOverlayContainer;

    /**
     * Called when the first side starts: on view resume, on retry, or when a step is reloaded.
     */
    protected abstract void onStartDocumentFirstSide(boolean initialStart);

    /**
     * Called when the second side starts, after the first-side callback switched sides.
     */
    protected abstract void onStartDocumentSecondSide(boolean initialStart);

    /**
     * Calls the subclass hook before the optional listener. The ADDITIONAL step notifies only the
     * configuration's event listener.
     */
    private void startStep(boolean initialStart) {
        VerificationStep currentStep = verificationSteps[currentStepIndex];

        switch (currentStep) {
            case DOCUMENT_SCAN:
                switch (documentSide) {
                    case FIRST_SIDE:
                        onStartDocumentFirstSide(initialStart);
                        VerificationStepListener listener = verificationStepListener;
                        if (listener != null) {
                            listener.onStartDocumentFirstSide();
                        }
                        break;
                    case SECOND_SIDE:
                        onStartDocumentSecondSide(initialStart);
                        listener = verificationStepListener;
                        if (listener != null) {
                            listener.onStartDocumentSecondSide();
                        }
                        break;
                    default:
                        // nothing
                }
                break;
            case ADDITIONAL:
                additionalStepConfiguration.getAdditionalStepEventListener().onStartAdditionalStep(initialStart);
                break;
            default:
                // nothing
        }
    }

    /**
     * Shows the retry dialog with the library's timeout strings.
     */
    protected void showRecognitionTimeoutDialog() {
        showRetryDialog(
                mApplicationContext.getString(R.string.mb_recognition_timeout_dialog_title),
                mApplicationContext.getString(R.string.mb_recognition_timeout_dialog_message),
                mApplicationContext.getString(R.string.mb_recognition_timeout_dialog_retry_button)
        );
    }

    /**
     * Shows the retry dialog with the texts from the verification resources in the settings.
     */
    protected void showSidesNotMatchingDialog() {
        VerificationResources verificationResources = mOverlaySettings.getVerificationResources();
        showRetryDialog(
                verificationResources.getSidesNotMatchingTitle(),
                verificationResources.getSidesNotMatchingMessage(),
                verificationResources.getSidesNotMatchingButtonText()
        );
    }

    /**
     * The dialog cannot be cancelled, so the user can only retry. Retry goes back to index 0 and
     * to the first side when a document step exists. It reconfigures without replacing the overlay
     * and then resumes scanning.
     */
    protected void showRetryDialog(String title, String message, String buttonText) {
        new AlertDialog.Builder(mRecognizerRunnerFragment.getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        currentStepIndex = 0;

                        if (BaseVerificationOverlayController.this.documentSide != null) {
                            BaseVerificationOverlayController.this.documentSide = DocumentSide.FIRST_SIDE;
                        }
                        reloadStep(true, false, false);
                        resumeScanning();
                    }
                }).setCancelable(false).create().show();
    }
}
