/*
 * Defines the BlinkID overlay settings as a thin subclass of the base verification settings,
 * created through its nested Builder. The Builder inherits its fields from the generic base
 * builder. Its build method passes those fields into the package-private constructor, which
 * forwards all eleven values to the base class and keeps no state of its own.
 */
package com.microblink.fragment.overlay.blinkid;

import android.content.Context;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.fragment.overlay.verification.settings.BaseVerificationOverlaySettings;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;

/**
 * BlinkID overlay configuration object.
 * <p>
 * To create an instance of this object, use {@link BlinkIdOverlaySettings.Builder} instead.
 */
public class BlinkIdOverlaySettings extends BaseVerificationOverlaySettings {

    /**
     * Created by the builder.
     */
    BlinkIdOverlaySettings(int splashScreenLayoutResourceId,
            ControlButtonResources controlButtonResources,
            VerificationResources verificationResources,
            OverlayCameraSettings cameraSettings,
            RecognizerBundle recognizerBundle,
            DebugImageListener debugImageListener,
            CurrentImageListener currentImageListener,
            boolean highResSuccessFrameCaptureEnabled,
            int beepSoundResourceId,
            boolean showFlipCardAnimation, boolean documentDataMatchRequired) {
        // The base constructor takes the same values in a different order, with the splash layout
        // id near the end, so a new parameter must be placed by position in both argument lists.
        super(controlButtonResources, cameraSettings, recognizerBundle, debugImageListener,
                currentImageListener, highResSuccessFrameCaptureEnabled, beepSoundResourceId,
                verificationResources, showFlipCardAnimation, splashScreenLayoutResourceId,
                documentDataMatchRequired);
    }


    /**
     * <p>
     * Use this builder to create instance of {@link BlinkIdOverlaySettings}.
     * </p>
     */
    public static class Builder extends
            BaseVerificationOverlaySettings.Builder<BlinkIdOverlaySettings, BlinkIdOverlaySettings.Builder> {

        /**
         * Constructs new Builder with given <code>recognizerBundle</code>.
         *
         * @param context          instance of any valid context
         * @param recognizerBundle instance of recognizer bundle
         */
        public Builder(Context context, RecognizerBundle recognizerBundle) {
            // The context and the bundle go straight to the base builder; nothing else is set up
            // here.
            super(context, recognizerBundle);
        }

        /**
         * Gives the generic base builder a reference typed as this subclass, which is the second
         * type argument in the extends clause.
         */
        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public BlinkIdOverlaySettings build() {
            // The inherited listener is cast to CurrentImageListener, so a stored listener of any
            // other type makes build throw ClassCastException; a null listener passes the cast.
            return new BlinkIdOverlaySettings(
                    splashResourceId,
                    controlButtonResources,
                    verificationResources,
                    cameraSettings,
                    recognizerBundle,
                    debugImageListener,
                    (CurrentImageListener) currentImageListener,
                    highResEnabled,
                    beepResourceId,
                    shouldShowControlButtons,
                    documentDataMatchRequired);
        }
    }
}
