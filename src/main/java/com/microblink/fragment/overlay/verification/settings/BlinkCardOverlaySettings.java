/*
 * Settings for the card verification overlay: the base settings plus an InstructionsResources
 * value. The nested Builder starts from the base builder defaults and adds card instruction
 * defaults. build hands the builder's fields to the package-private constructor. The constructor
 * always passes false for the data-match flag, so isDocumentDataMatchRequired returns false here
 * whatever the builder holds.
 */
package com.microblink.fragment.overlay.verification.settings;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.InstructionsResources;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.image.DebugImageListener;
import com.microblink.image.ImageListener;

public class BlinkCardOverlaySettings extends BaseVerificationOverlaySettings {

    private InstructionsResources instructionsResources;

    /**
     * Package-private, so code outside this package gets instances only through Builder.
     * splashScreenId becomes the base class's splash resource id.
     */
    BlinkCardOverlaySettings(@DrawableRes int splashScreenId, @NonNull InstructionsResources instructionsResources, @NonNull ControlButtonResources controlButtonResources, @NonNull VerificationResources verificationResources, @NonNull OverlayCameraSettings cameraSettings, @NonNull RecognizerBundle recognizerBundle, @Nullable DebugImageListener debugImageListener, @Nullable ImageListener currentImageListener, boolean highResSuccessFrameCaptureEnabled, @RawRes int beepSoundResourceId, boolean shouldShowControlButtons) {
        // The data-match argument is fixed to false, unlike the document variant, which passes the
        // builder value.
        super(controlButtonResources, cameraSettings, recognizerBundle, debugImageListener, currentImageListener, highResSuccessFrameCaptureEnabled, beepSoundResourceId, verificationResources, shouldShowControlButtons, splashScreenId, false);
        this.instructionsResources = instructionsResources;
    }

    @NonNull
    public InstructionsResources getInstructionsResources() {
        return instructionsResources;
    }

    /**
     * Binding B to this Builder lets the base setters return BlinkCardOverlaySettings.Builder, so
     * calls can chain into setInstructionResources and build.
     */
    public static class Builder extends BaseVerificationOverlaySettings.Builder<BlinkCardOverlaySettings, BlinkCardOverlaySettings.Builder> {
        private InstructionsResources instructionsResources;

        public Builder(Context context, RecognizerBundle recognizerBundle) {
            super(context, recognizerBundle);
            // Default card instructions are built when the builder is created and stay in use
            // unless setInstructionResources replaces them.
            this.instructionsResources = new InstructionsResources.Builder(context).buildWithBlinkCardDefaults();
        }

        public BlinkCardOverlaySettings.Builder setInstructionResources(@NonNull InstructionsResources instructionsResources) {
            this.instructionsResources = instructionsResources;
            return this;
        }

        @Override
        protected BlinkCardOverlaySettings.Builder self() {
            return this;
        }

        @Override
        public BlinkCardOverlaySettings build() {
            // Reads the builder fields as they are at call time, so build can be called again
            // after more setters and yields a separate settings object. These objects hold the
            // same resource references, because the constructors store their arguments directly.
            // documentDataMatchRequired from the builder is not passed on.
            return new BlinkCardOverlaySettings(
                    splashResourceId,
                    instructionsResources,
                    controlButtonResources,
                    verificationResources,
                    cameraSettings,
                    recognizerBundle,
                    debugImageListener,
                    currentImageListener,
                    highResEnabled,
                    beepResourceId,
                    shouldShowControlButtons
            );
        }
    }
}
