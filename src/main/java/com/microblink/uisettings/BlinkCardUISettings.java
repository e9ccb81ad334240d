/*
 * Stores BlinkCard scan options as key-value entries through readInteger, readString, putInteger
 * and putString. The options are instruction text for each side and the back and torch icons.
 * toOverlaySettings combines them with the base class settings into a BlinkCardOverlaySettings,
 * and getTargetActivity names BlinkCardActivity. Each setter writes under the same key its getter
 * reads, so a value has to be stored before toOverlaySettings runs to reach the overlay. Icon
 * getters pass bundled drawables as the default argument to readInteger, while instruction
 * resource IDs use 0.
 */
package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;

import com.microblink.activity.BlinkCardActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.InstructionsResources;
import com.microblink.fragment.overlay.verification.settings.BlinkCardOverlaySettings;
import com.microblink.library.R;
import com.microblink.uisettings.options.ScanInstructionsUIOptions;
import com.microblink.uisettings.options.TopButtonsUIOptions;

public class BlinkCardUISettings extends BaseVerificationUISettings implements ScanInstructionsUIOptions, TopButtonsUIOptions {

    /**
     * Each instruction option has two keys, one for a resource ID and one ending in String for
     * literal text. Both values can be stored at once, and toOverlaySettings hands both on.
     */
    private static final String firstSideInstructionsKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "firstSideInstructions");
    private static final String firstSideInstructionsStringKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "firstSideInstructionsString");
    private static final String secondSideInstructionsKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "secondSideInstructions");
    private static final String secondSideInstructionsStringKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "secondSideInstructionsString");

    /**
     * Icon keys; getBackIconResourceID and the torch getters read them with bundled drawables as
     * the default argument.
     */
    private static final String backIconResourceKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "backIconResource");
    private static final String torchOnIconResourceKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "torchOnIconResource");
    private static final String torchOffIconResourceKey = UISettings.buildOptionKeyConstant("BlinkCardActivity", "torchOffIconResource");

    /**
     * Passes the bundle straight to the base class; unlike DocumentVerificationUISettings, this
     * constructor adds no null check of its own.
     */
    public BlinkCardUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * Reads the settings back from an Intent through the base class constructor.
     */
    public BlinkCardUISettings(Intent intent) {
        super(intent);
    }

    @Override
    public int getBackIconResourceID() {
        return readInteger(backIconResourceKey, R.drawable.mb_ic_exit);
    }

    @Override
    public String getFirstSideInstructions() {
        return readString(firstSideInstructionsStringKey);
    }

    @Override
    public int getFirstSideInstructionsResourceID() {
        // The default here is 0, unlike the icon getters, which default to drawables;
        // toOverlaySettings passes this ID to the instructions builder together with the text from
        // getFirstSideInstructions.
        return readInteger(firstSideInstructionsKey, 0);
    }

    @Override
    public String getSecondSideInstructions() {
        return readString(secondSideInstructionsStringKey);
    }

    @Override
    public int getSecondSideInstructionsResourceID() {
        return readInteger(secondSideInstructionsKey, 0);
    }

    @Override
    public Class<?> getTargetActivity() {
        return BlinkCardActivity.class;
    }

    @Override
    public int getTorchOffIconResourceID() {
        return readInteger(torchOffIconResourceKey, R.drawable.mb_ic_flash_off_24dp);
    }

    @Override
    public int getTorchOnIconResourceID() {
        return readInteger(torchOnIconResourceKey, R.drawable.mb_ic_flash_on_24dp);
    }

    @Override
    public void setBackIconResourceID(int resourceId) {
        putInteger(backIconResourceKey, resourceId);
    }

    @Override
    public void setFirstSideInstructions(String resourceString) {
        putString(firstSideInstructionsStringKey, resourceString);
    }

    @Override
    public void setFirstSideInstructionsResourceID(int resourceId) {
        putInteger(firstSideInstructionsKey, resourceId);
    }

    @Override
    public void setSecondSideInstructions(String resourceString) {
        putString(secondSideInstructionsStringKey, resourceString);
    }

    @Override
    public void setSecondSideInstructionsResourceID(int resourceId) {
        putInteger(secondSideInstructionsKey, resourceId);
    }

    @Override
    public void setTorchOffIconResourceID(int resourceId) {
        putInteger(torchOffIconResourceKey, resourceId);
    }

    @Override
    public void setTorchOnIconResourceID(int resourceId) {
        putInteger(torchOnIconResourceKey, resourceId);
    }

    /**
     * For each side, the instruction text and the resource ID both go to
     * InstructionsResources.Builder, text first and then the ID, and buildWithBlinkCardDefaults
     * builds the result. Unlike the BlinkId and document verification settings, no document data
     * match flag is set here.
     */
    @Override
    public BlinkCardOverlaySettings toOverlaySettings(Activity hostActivity) {
        // Control buttons are always shown, with the three icons packed into one
        // ControlButtonResources in the order back, torch on, torch off. hostActivity goes to both
        // this builder and the instructions builder.
        return new BlinkCardOverlaySettings.Builder(hostActivity, getDocumentRecognizerBundle())
                .setSplashResourceId(getSplashScreenLayoutResourceID())
                .setBeepResourceId(getBeepSoundResourceID())
                .setCameraSettings(buildCameraSettings())
                .setControlButtonResources(new ControlButtonResources(getBackIconResourceID(), getTorchOnIconResourceID(), getTorchOffIconResourceID()))
                .setIsHighResEnabled(isHighResSuccessFrameCaptureEnabled())
                .setDebugImageListener(getDebugImageListener())
                .setCurrentImageListener(getCurrentImageListener())
                .setInstructionResources(new InstructionsResources.Builder(hostActivity)
                        .setFirstSideInstructions(getFirstSideInstructions())
                        .setFirstSideInstructions(getFirstSideInstructionsResourceID())
                        .setSecondSideInstructions(getSecondSideInstructions())
                        .setSecondSideInstructions(getSecondSideInstructionsResourceID())
                        .buildWithBlinkCardDefaults())
                .setShouldShowControlButtons(true)
                .setVerificationResources(buildVerificationResources(hostActivity))
                .build();
    }
}
