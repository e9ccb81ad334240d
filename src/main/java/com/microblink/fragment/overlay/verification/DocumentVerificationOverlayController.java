package com.microblink.fragment.overlay.verification;

import android.view.View;

import com.microblink.fragment.overlay.OverlayState;
import com.microblink.fragment.overlay.verification.settings.DocumentVerificationOverlaySettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * <p>
 * Camera overlay controller handling ID document verification. It takes care of initializing document verification
 * related camera UI, of handling other user controls available during scanning process (e.g. torch settings) and
 * also of camera splash screen.
 * </p>
 *
 * @param <T> class which extends DocumentVerificationOverlaySettings and sets overlay settings for this overlay controller
 */
public class DocumentVerificationOverlayController<T extends DocumentVerificationOverlaySettings> extends BaseVerificationOverlayController<T> {

    // Overlay View
    private DocumentVerificationOverlayView overlayView = new DocumentVerificationOverlayView();

    private OverlayTitleUpdateListener titleUpdateListener;

    /**
     * Creates document verification overlay controller with the provided settings.
     *
     * @param documentVerificationSettings settings for document verification overlay
     * @param scanResultListener           listener that will be notified when camera recognition is stopped.
     */
    public DocumentVerificationOverlayController(T documentVerificationSettings, ScanResultListener scanResultListener) {
        super(documentVerificationSettings, scanResultListener);
    }

    @Override
    protected View createDocumentStepCameraOverlay() {
        // setup overlay view
        View scanCameraOverlay = overlayView.setup(mRecognizerRunnerFragment.getActivity(), mRecognizerRunnerView, mOverlaySettings);

        setTorchButton(overlayView.getTorchButton());

        return scanCameraOverlay;
    }

    @Override
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        // Returns null; this controller defines no additional step configuration.
        return null;
    }

    /**
     * No-op until a listener is set through setOverlayTitleUpdateListener.
     */
    void notifyOverlayTitleUpdated(String title) {
        if (titleUpdateListener != null) {
            titleUpdateListener.onOverlayTitleUpdated(title);
        }
    }

    // used to remove splash screen from the screen
    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();

        // pause scanning at first and wait for half second for splash to be alone
        pauseScanning();

        // remove the splash screen after 500 ms
        // do this with handler to offload the code to main thread
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing true undoes the pause made just before this post.
                onSplashDismissed(true);
            }

        }, 500);
    }

    /**
     * Scanning resumes before the splash is cleared. With false, the splash is removed but
     * scanning stays paused.
     */
    protected void onSplashDismissed(boolean shouldResumeScanning) {
        if (shouldResumeScanning) {
            resumeScanning();
        }
        overlayView.clearSplashScreen();
    }

    @Override
    public void onGlare(boolean glareDetected) {
        // notify overlay view when glare is detected
        if (glareDetected) {
            // Only the start of glare reaches the view; a false value is ignored.
            overlayView.onGlare();
        }
    }

    @Override
    protected void onOverlayStateUpdated(OverlayState overlayState) {
        // update current overlay state in overlay view
        overlayView.onOverlayStateUpdate(overlayState);
    }

    @Override
    protected void onStartDocumentFirstSide(boolean scanFromFallback) {
        // scanning front side of the document will be done
        onDocumentSideStarted(DocumentSide.FIRST_SIDE, scanFromFallback);
    }

    @Override
    protected void onStartDocumentSecondSide(boolean scanFromFallback) {
        // scanning back side of the document will be done
        onDocumentSideStarted(DocumentSide.SECOND_SIDE, scanFromFallback);
    }

    /**
     * Set this to be notified whenever instructions view is clicked
     *
     * @param listener click listener instance
     */
    public void setDocumentInstructionsClickListener(View.OnClickListener listener) {
        this.overlayView.setDocumentInstructionsClickListener(listener);
    }

    /**
     * Set this to be notified whenever overlay has updated some data used for overlay title.
     *
     * @param titleUpdateListener overlay title update listener
     */
    public void setOverlayTitleUpdateListener(OverlayTitleUpdateListener titleUpdateListener) {
        this.titleUpdateListener = titleUpdateListener;
    }

    /**
     * From a fallback, scanning is paused, the side change is posted, and 1000 ms later the splash
     * is dismissed and scanning resumes. Without a fallback, scanning state is left alone and only
     * the views and title update.
     */
    private void onDocumentSideStarted(final DocumentSide documentSide, final boolean scanFromFallback) {
        // when coming from fallback, pause scanning until the splash screen is removed
        if (scanFromFallback) {
            pauseScanning();
        }

        // show other views if they are not already shown
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                overlayView.onDocumentSideChanged(documentSide);
                // Runs inside the posted runnable, so the title listener is always called on the
                // main thread.
                notifyOverlayTitleUpdated(getDocumentTitle(documentSide));
            }
        });

        // remove the splash screen after 1 sec
        // do this with handler to offload the code to main thread
        if (scanFromFallback) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSplashDismissed(true);
                }

            }, 1000);
        }
    }

    /**
     * Extract document title from document scan resources based on provided document side
     *
     * @param side document side for scan
     * @return title for provided document side
     */
    private String getDocumentTitle(DocumentSide side) {
        if (side == DocumentSide.FIRST_SIDE) {
            return mOverlaySettings.getDocumentScanResources().getFirstSideTitle();
        } else {
            // Any side other than FIRST_SIDE gets the second-side title.
            return mOverlaySettings.getDocumentScanResources().getSecondSideTitle();
        }
    }

}
