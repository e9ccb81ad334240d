/*
 * Settings for the document verification overlay: the base settings plus DocumentScanResources and
 * InstructionsResources. DocumentVerificationOverlayView reads the glare message, the per-side
 * splash messages and icons, and the instruction icons from the DocumentScanResources value, and
 * the per-side instruction text from the InstructionsResources value. The nested Builder fills
 * both with defaults from the context, on top of the base builder defaults. build passes every
 * builder field on, including the data-match flag, which the base builder sets to true.
 */
package com.microblink.fragment.overlay.verification.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.DocumentScanResources;
import com.microblink.fragment.overlay.components.settings.InstructionsResources;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.image.DebugImageListener;
import com.microblink.image.ImageListener;

public class DocumentVerificationOverlaySettings extends BaseVerificationOverlaySettings {

    /**
     * DocumentVerificationOverlayView reads this in setup for the glare message and in
     * onDocumentSideChanged for splash and instruction icons.
     */
    private DocumentScanResources documentScanResources;

    /**
     * Supplies the first-side and second-side instruction text shown under the viewfinder.
     */
    private InstructionsResources instructionsResources;

    /**
     * Package-private, so code outside this package gets instances only through Builder. Unlike
     * the card settings, documentDataMatchRequired is passed through to the base class rather than
     * fixed to false.
     */
    DocumentVerificationOverlaySettings(@NonNull ControlButtonResources controlButtonResources, @NonNull VerificationResources verificationResources, @NonNull InstructionsResources instructionsResources, @NonNull OverlayCameraSettings cameraSettings, @NonNull DocumentScanResources documentScanResources, @NonNull RecognizerBundle recognizerBundle, @Nullable DebugImageListener debugImageListener, @Nullable ImageListener currentImageListener, boolean highResSuccessFrameCaptureEnabled, @RawRes int beepSoundResourceId, boolean shouldShowControlButtons, int splashScreenId, boolean documentDataMatchRequired) {
        super(controlButtonResources, cameraSettings, recognizerBundle, debugImageListener, currentImageListener, highResSuccessFrameCaptureEnabled, beepSoundResourceId, verificationResources, shouldShowControlButtons, splashScreenId, documentDataMatchRequired);
        this.documentScanResources = documentScanResources;
        this.instructionsResources = instructionsResources;
    }

    @NonNull
    public DocumentScanResources getDocumentScanResources() {
        return documentScanResources;
    }

    @NonNull
    public InstructionsResources getInstructionsResources() {
        return instructionsResources;
    }

    /**
     * Binding B to this Builder makes the inherited setters return this type, so they chain with
     * setDocumentScanResources and setInstructionResources.
     */
    public static class Builder extends BaseVerificationOverlaySettings.Builder<DocumentVerificationOverlaySettings, DocumentVerificationOverlaySettings.Builder> {
        /**
         * Protected so a subclass builder can read or replace these values before build.
         */
        protected DocumentScanResources documentScanResources;
        protected InstructionsResources instructionsResources;

        /**
         * Both resource values have defaults at construction, so build works with no extra
         * setters; instructions use the document-scan defaults rather than the card defaults.
         */
        public Builder(Context context, RecognizerBundle recognizerBundle) {
            super(context, recognizerBundle);
            this.instructionsResources = new InstructionsResources.Builder(context).buildWithDocumentScanDefaults();
            this.documentScanResources = new DocumentScanResources.Builder(context).build();
        }

        /**
         * Sets the resources to be used to build {@link DocumentVerificationOverlaySettings}.
         *
         * @param documentScanResources resources to be used to build {@link DocumentVerificationOverlaySettings}
         * @return updated builder
         */
        public Builder setDocumentScanResources(@NonNull DocumentScanResources documentScanResources) {
            // Stored without a null check; the overlay view calls methods on this value without
            // checking, so passing null fails later at display time.
            this.documentScanResources = documentScanResources;
            return this;
        }

        /**
         * Sets the instruction resources to be used to build {@link DocumentVerificationOverlaySettings}.
         *
         * @param instructionsResources instruction resources to be used for building
         *                              {@link DocumentVerificationOverlaySettings}
         * @return updated builder
         */
        public Builder setInstructionResources(@NonNull InstructionsResources instructionsResources) {
            // Replaces the default per-side instruction text; like the scan resources, it is
            // stored without a null check.
            this.instructionsResources = instructionsResources;
            return this;
        }

        @Override
        protected Builder self() {
            // Returns this builder, which the base setters use as their return value.
            return this;
        }

        @Override
        public DocumentVerificationOverlaySettings build() {
            // Argument order follows the constructor, not the base class. Example: a fresh builder
            // with no setters yields control buttons shown, high resolution off, beep and splash
            // ids 0, and data match required true. Each call builds a new settings object from the
            // current field values.
            return new DocumentVerificationOverlaySettings(
                    controlButtonResources,
                    verificationResources,
                    instructionsResources,
                    cameraSettings,
                    documentScanResources,
                    recognizerBundle,
                    debugImageListener,
                    currentImageListener,
                    highResEnabled,
                    beepResourceId,
                    shouldShowControlButtons,
                    splashResourceId,
                    documentDataMatchRequired
            );
        }
    }

}
