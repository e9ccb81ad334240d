package com.microblink.fragment.overlay.verification.settings;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.image.DebugImageListener;
import com.microblink.image.ImageListener;
import com.microblink.library.R;

/**
 * Settings shared by verification overlays. All values are fixed at construction and there are no
 * setters.
 */
public abstract class BaseVerificationOverlaySettings {

    private int beepSoundResourceId;
    private OverlayCameraSettings cameraSettings;
    private ControlButtonResources controlButtonResources;
    private ImageListener currentImageListener;
    private DebugImageListener debugImageListener;
    private RecognizerBundle recognizerBundle;
    private boolean highResSuccessFrameCaptureEnabled;
    private VerificationResources verificationResources;
    private boolean shouldShowControlButtons;
    private int splashResourceId;
    private boolean documentDataMatchRequired;

    /**
     * Twelve positional arguments, several sharing a type. Swapping the three booleans or the two
     * resource ints still compiles, so callers must keep this exact order.
     */
    protected BaseVerificationOverlaySettings(ControlButtonResources controlButtonResources, OverlayCameraSettings cameraSettings, RecognizerBundle recognizerBundle, @Nullable DebugImageListener debugImageListener, @Nullable ImageListener currentImageListener, boolean highResSuccessFrameCaptureEnabled, @RawRes int beepSoundResourceId, @NonNull VerificationResources verificationResources, boolean shouldShowControlButtons, @DrawableRes int splashResourceId, boolean documentDataMatchRequired){
        this.cameraSettings = cameraSettings;
        this.recognizerBundle = recognizerBundle;
        this.debugImageListener = debugImageListener;
        this.currentImageListener = currentImageListener;
        this.highResSuccessFrameCaptureEnabled = highResSuccessFrameCaptureEnabled;
        this.beepSoundResourceId = beepSoundResourceId;
        this.controlButtonResources = controlButtonResources;
        this.verificationResources = verificationResources;
        this.shouldShowControlButtons = shouldShowControlButtons;
        this.splashResourceId = splashResourceId;
        this.documentDataMatchRequired = documentDataMatchRequired;
    }

    /**
     * Self-typed builder: B is the concrete builder, so shared setters return the subclass type.
     * For example, setBeepResourceId(id).setDocumentScanResources(r) chains on the document
     * builder.
     */
    public abstract static class Builder<T extends BaseVerificationOverlaySettings, B extends BaseVerificationOverlaySettings.Builder<T, B>> {

        protected boolean shouldShowControlButtons;
        protected OverlayCameraSettings cameraSettings;
        protected ControlButtonResources controlButtonResources;
        protected ImageListener currentImageListener;
        protected DebugImageListener debugImageListener;
        protected RecognizerBundle recognizerBundle;
        protected boolean highResEnabled;
        /**
         * Both resource IDs stay 0 unless set, and 0 is not a valid Android resource ID.
         */
        protected int beepResourceId = 0;
        protected int splashResourceId = 0;
        protected VerificationResources verificationResources;
        protected boolean documentDataMatchRequired;

        /**
         * Defaults are: control buttons shown, high-res capture off, document data match required,
         * default exit and flash drawables, default camera settings.
         */
        protected Builder(Context context, RecognizerBundle recognizerBundle) {
            this.recognizerBundle = recognizerBundle;
            this.cameraSettings = new OverlayCameraSettings.Builder().build();
            this.highResEnabled = false;
            this.shouldShowControlButtons = true;
            this.controlButtonResources = new ControlButtonResources(R.drawable.mb_ic_exit, R.drawable.mb_ic_flash_on_24dp, R.drawable.mb_ic_flash_off_24dp);
            this.documentDataMatchRequired = true;
            this.verificationResources = new VerificationResources.Builder(context).build();
        }

        public B setBeepResourceId(@RawRes int beepResourceId) {
            this.beepResourceId = beepResourceId;
            return self();
        }

        public B setCameraSettings(@NonNull OverlayCameraSettings cameraSettings) {
            this.cameraSettings = cameraSettings;
            return self();
        }

        public B setControlButtonResources(@NonNull ControlButtonResources controlButtonResources) {
            this.controlButtonResources = controlButtonResources;
            return self();
        }

        public B setCurrentImageListener(@Nullable ImageListener listener) {
            this.currentImageListener = listener;
            return self();
        }

        public B setDebugImageListener(@Nullable DebugImageListener listener) {
            this.debugImageListener = listener;
            return self();
        }

        /**
         * Sets whether first and second side document data are required to match.
         * @param documentDataMatchRequired true if first and second side data must match
         * @return updated builder
         */
        public B setDocumentDataMatchRequired(boolean documentDataMatchRequired) {
            this.documentDataMatchRequired = documentDataMatchRequired;
            return self();
        }

        public B setIsHighResEnabled(boolean highResEnabled) {
            this.highResEnabled = highResEnabled;
            return self();
        }

        public B setShouldShowControlButtons(boolean shouldShowControlButtons) {
            this.shouldShowControlButtons = shouldShowControlButtons;
            return self();
        }

        public B setSplashResourceId(@DrawableRes int splashResourceId) {
            this.splashResourceId = splashResourceId;
            return self();
        }

        public B setVerificationResources(VerificationResources verificationResources) {
            this.verificationResources = verificationResources;
            return self();
        }

        /**
         * Each subclass returns itself, which lets the shared setters return B without an
         * unchecked cast.
         */
        protected abstract B self();

        /**
         * Creates the settings from the current builder values. Later setter calls do not affect
         * an already built instance.
         */
        public abstract T build();
    }

    /**
     * Gets the ID of the raw resource used as the beep sound.
     *
     * @return ID of the raw resource used as the beep sound.
     */
    @RawRes
    public int getBeepSoundResourceId() {
        return beepSoundResourceId;
    }

    /**
     * Camera settings of the overlay.
     *
     * @return camera settings of the overlay
     */
    @NonNull
    public OverlayCameraSettings getCameraSettings() {
        return cameraSettings;
    }

    /**
     * Resources for control buttons that should be shown in overlay.
     *
     * @return resources for control buttons that should be shown in overlay
     */
    @NonNull
    public ControlButtonResources getControlButtonResources() {
        return controlButtonResources;
    }

    /**
     * Gets the listener for current camera images.
     *
     * @return listener for current camera images.
     */
    @Nullable
    public ImageListener getCurrentImageListener() {
        return currentImageListener;
    }

    /**
     * Gets the listener for debug images.
     *
     * @return listener for debug images.
     */
    @Nullable
    public DebugImageListener getDebugImageListener() {
        return debugImageListener;
    }

    /**
     * Gets the recognizer bundle for which the overlay will be used.
     *
     * @return recognizer bundle for which the overlay will be used
     */
    @NonNull
    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    /**
     * Returns 0 when no splash resource was set on the builder.
     */
    @DrawableRes
    public int getSplashResourceId() {
        return splashResourceId;
    }

    public VerificationResources getVerificationResources() {
        return verificationResources;
    }

    /**
     * Returns whether first and second side document data are required to match.
     * @return true if first and second side data must match.
     */
    public boolean isDocumentDataMatchRequired() {
        // BlinkCardOverlaySettings always passes false here, whatever its builder was given.
        return documentDataMatchRequired;
    }

    /**
     * Returns true if high resolution success frame capture is enabled.
     *
     * @return true if high resolution success frame capture is enabled, false otherwise.
     */
    public boolean isHighResSuccessFrameCaptureEnabled() {
        return highResSuccessFrameCaptureEnabled;
    }

    /**
     * In DocumentVerificationOverlayView, false hides both the back button and the torch
     * container.
     */
    public boolean shouldShowControlButtons() {
        return shouldShowControlButtons;
    }
}
