package com.microblink.fragment.overlay.verification;

import android.view.View;

import com.microblink.fragment.overlay.verification.settings.BlinkCardOverlaySettings;
import com.microblink.view.recognition.ScanResultListener;

public class BlinkCardOverlayController extends BaseVerificationOverlayController<BlinkCardOverlaySettings> {

    // Overlay View
    private BlinkCardOverlayView overlayView = new BlinkCardOverlayView();

    /**
     * Creates overlay controller with the provided settings.
     *
     * @param overlaySettings overlay settings
     * @param scanResultListener listener that will be notified when camera recognition is stopped.
     */
    public BlinkCardOverlayController(BlinkCardOverlaySettings overlaySettings, ScanResultListener scanResultListener) {
        super(overlaySettings, scanResultListener);
    }

    @Override
    protected View createDocumentStepCameraOverlay() {
        // The view must be set up before its torch button is read, because setup decides whether
        // that button exists or is left null.
        View scanCameraOverlay = overlayView.setup(mRecognizerRunnerFragment.getActivity(), mRecognizerRunnerView, mOverlaySettings);

        setTorchButton(overlayView.getTorchButton());

        return scanCameraOverlay;
    }

    @Override
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        // Returns null; this controller defines no additional step configuration.
        return null;
    }

    @Override
    public void onGlare(boolean start) {
        // We don't show glare notification for BlinkCard
    }

    /**
     * Invoked when scanning of the first document side starts.
     */
    @Override
    protected void onStartDocumentFirstSide(boolean scanFromFallback) {
        overlayView.onDocumentSideChanged(DocumentSide.FIRST_SIDE);
    }

    /**
     * Invoked when scanning of the second document side starts.
     */
    @Override
    protected void onStartDocumentSecondSide(boolean scanFromFallback) {
        // also pause scanning on back side scan start
        pauseScanning();

        // The side change starts the card flip animation. Resuming is posted after
        // getFlipSidesDelay, so scanning stays paused until the flip has had time to finish.
        overlayView.onDocumentSideChanged(DocumentSide.SECOND_SIDE);

        // wait some time for flip side animation to be completed and then visually restart scanning
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeScanning();
            }

        }, overlayView.getFlipSidesDelay());
    }

    @Override
    public void pauseScanning() {
        // The base pause runs before the animation pause. The view posts the animation change to
        // the main thread, so this may be called off the main thread.
        super.pauseScanning();

        // pause animation
        overlayView.onScanningPaused();
    }

    @Override
    public void resumeScanning() {
        super.resumeScanning();

        // resume animation
        overlayView.onScanningResumed();
    }

}
