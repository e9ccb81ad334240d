/*
 * Supplies the settings for BlinkIdActivity and builds a BlinkIdOverlaySettings entirely from
 * values kept in the base class; this class adds no options or keys of its own.
 */
package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;

import com.microblink.activity.BlinkIdActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlaySettings;

public class BlinkIdUISettings extends BaseVerificationUISettings {

    public BlinkIdUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public BlinkIdUISettings(Intent intent) {
        super(intent);
    }

    @Override
    public BlinkIdOverlaySettings toOverlaySettings(Activity hostActivity) {
        return new BlinkIdOverlaySettings.Builder(hostActivity, getDocumentRecognizerBundle())
                .setSplashResourceId(getSplashScreenLayoutResourceID())
                .setBeepResourceId(getBeepSoundResourceID())
                .setCameraSettings(buildCameraSettings())
                .setIsHighResEnabled(isHighResSuccessFrameCaptureEnabled())
                .setDebugImageListener(getDebugImageListener())
                .setCurrentImageListener(getCurrentImageListener())
                .setShouldShowControlButtons(true)
                .setVerificationResources(buildVerificationResources(hostActivity))
                .setDocumentDataMatchRequired(getIsDocumentDataMatchRequired())
                .build();
    }

    @Override
    public Class<?> getTargetActivity() {
        return BlinkIdActivity.class;
    }

}
