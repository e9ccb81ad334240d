/*
 * Holds the recognizer and the start listener for an extra scanning step, both fixed at
 * construction and only read afterwards; subclasses supply that step's camera type and overlay
 * view.
 */
package com.microblink.fragment.overlay.verification;

import android.view.View;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.CameraType;

public abstract class AdditionalStepConfiguration {

    private EventListener stepEventListener;
    private Recognizer<?> recognizer;

    protected interface EventListener {
        /**
         * Called when the additional step should be started.
         */
        void onStartAdditionalStep(boolean barcodeScannedFromFallback);
    }

    /**
     * Both arguments are stored without checks, so either getter returns null if null was passed.
     */
    public AdditionalStepConfiguration(Recognizer<?> recognizer, EventListener stepEventListener) {
        this.recognizer = recognizer;
        this.stepEventListener = stepEventListener;
    }

    public abstract CameraType getCameraType();
    public abstract View createStepCameraOverlay();

    public EventListener getAdditionalStepEventListener() {
        return stepEventListener;
    }

    public Recognizer<?> getRecognizer() {
        return recognizer;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getNumMsBeforeTimeout() {
        return 0;
    }
}
