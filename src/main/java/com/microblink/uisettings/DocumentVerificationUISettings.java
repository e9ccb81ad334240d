/*
 * Holds the options for two-sided document verification scanning: per-side titles, splash
 * messages, splash and instruction icons and instruction text, plus a glare message and the back
 * and torch icons. Each option is stored through putInteger or putString under a key built from
 * the activity name. Text options have paired keys, one for a resource ID and one for literal
 * text, and both values are handed on together. toOverlaySettings uses the two protected builder
 * helpers and the base class settings to produce a DocumentVerificationOverlaySettings for
 * DocumentVerificationActivity. Getters and setters share keys, so values must be stored before
 * that call.
 */
package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.fragment.overlay.components.settings.DocumentScanResources;
import com.microblink.fragment.overlay.components.settings.InstructionsResources;
import com.microblink.fragment.overlay.verification.settings.DocumentVerificationOverlaySettings;
import com.microblink.library.R;
import com.microblink.uisettings.options.ScanInstructionsUIOptions;
import com.microblink.uisettings.options.TopButtonsUIOptions;

public class DocumentVerificationUISettings extends BaseVerificationUISettings implements ScanInstructionsUIOptions, TopButtonsUIOptions {

    /**
     * First-side keys come in ID and String pairs for title, splash message and instructions, plus
     * single keys for the splash icon and the instructions icon.
     */
    private static final String firstSideTitleKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideTitle");
    private static final String firstSideTitleStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideTitleString");
    private static final String firstSideSplashMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashMessage");
    private static final String firstSideSplashMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashMessageString");
    private static final String firstSideSplashIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideSplashIcon");
    private static final String firstSideInstructionsKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructions");
    private static final String firstSideInstructionsStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructionsString");
    private static final String firstSideInstructionsIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "firstSideInstructionsIcon");

    /**
     * The second-side keys mirror the first-side set one for one, so each first-side option has a
     * matching second-side getter and setter.
     */
    private static final String secondSideTitleKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideTitle");
    private static final String secondSideTitleStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideTitleString");
    private static final String secondSideSplashMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashMessage");
    private static final String secondSideSplashMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashMessageString");
    private static final String secondSideSplashIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideSplashIcon");
    private static final String secondSideInstructionsKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructions");
    private static final String secondSideInstructionsStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructionsString");
    private static final String secondSideInstructionsIconKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "secondSideInstructionsIcon");

    private static final String torchOnIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "torchOnIconResource");
    private static final String torchOffIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "torchOffIconResource");
    /**
     * The control button icon keys are read with bundled drawables as the default argument and are
     * packed into ControlButtonResources when the overlay is built.
     */
    private static final String backIconResourceKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "backIconResource");

    /**
     * The glare message has text keys only and no icon; its resource ID defaults to 0.
     */
    private static final String glareMessageKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "glareMessage");
    private static final String glareMessageStringKey = UISettings.buildOptionKeyConstant("DocumentVerificationActivity", "glareMessageString");


    // Leaves the recognizer bundle unset and skips the null check of the public constructor.
    protected DocumentVerificationUISettings() {
        // The cast selects the RecognizerBundle super constructor, because a bare null would match
        // both it and the Intent overload.
        super((RecognizerBundle) null);
    }

    public DocumentVerificationUISettings(Intent intent) {
        super(intent);
    }

    /**
     * Java requires super to run first, so the base constructor has already received the bundle
     * when a null one is rejected here with IllegalArgumentException. The protected constructor
     * passes null without this check.
     */
    public DocumentVerificationUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);

        if (recognizerBundle == null) {
            throw new IllegalArgumentException("Document RecognizerBundle must not be null!");
        }
    }

    /**
     * Protected, so a subclass can replace it, and toOverlaySettings calls it on every build. Each
     * side gets both its literal text and its resource ID, text first and then the ID, and
     * buildWithDocumentScanDefaults builds the result, where the BlinkCard settings use
     * buildWithBlinkCardDefaults.
     */
    protected InstructionsResources buildInstructionResources(Activity hostActivity) {
        return new InstructionsResources.Builder(hostActivity)
                .setFirstSideInstructions(getFirstSideInstructions())
                .setFirstSideInstructions(getFirstSideInstructionsResourceID())
                .setSecondSideInstructions(getSecondSideInstructions())
                .setSecondSideInstructions(getSecondSideInstructionsResourceID())
                .buildWithDocumentScanDefaults();
    }

    /**
     * Gathers the four side icons into one DocumentScanResources, along with both the literal text
     * and the resource ID for titles, splash messages and the glare message. Title and splash
     * message IDs default to bundled strings while the glare ID defaults to 0. So if a caller sets
     * only setFirstSideTitle("Front"), the builder still receives
     * mb_activity_title_step_front_side as the first-side title ID.
     */
    protected DocumentScanResources buildTwoSideScanResources(Activity hostActivity) {
        return new DocumentScanResources.Builder(hostActivity)
                .setFirstSideSplashIcon(getFirstSideSplashIconResourceID())
                .setSecondSideSplashIcon(getSecondSideSplashIconResourceID())
                .setFirstSideInstructionsIcon(getFirstSideInstructionsIconResourceID())
                .setSecondSideInstructionsIcon(getSecondSideInstructionsIconResourceID())
                .setFirstSideTitle(getFirstSideTitle())
                .setFirstSideTitle(getFirstSideTitleResourceID())
                .setSecondSideTitle(getSecondSideTitle())
                .setSecondSideTitle(getSecondSideTitleResourceID())
                .setFirstSideSplashMessage(getFirstSideSplashMessage())
                .setFirstSideSplashMessage(getFirstSideSplashMessageResourceID())
                .setSecondSideSplashMessage(getSecondSideSplashMessage())
                .setSecondSideSplashMessage(getSecondSideSplashMessageResourceID())
                .setGlareMessage(getGlareMessage())
                .setGlareMessage(getGlareMessageResourceID())
                .build();
    }

    @Override
    public int getBackIconResourceID() {
        return readInteger(backIconResourceKey, R.drawable.mb_ic_exit);
    }

    @Override
    public String getFirstSideInstructions() {
        return readString(firstSideInstructionsStringKey);
    }

    public int getFirstSideInstructionsIconResourceID() {
        // The first-side instructions icon and splash icon both default to mb_frontid_white but
        // use separate keys, so setting one leaves the other at its default.
        return readInteger(firstSideInstructionsIconKey, R.drawable.mb_frontid_white);
    }

    @Override
    public int getFirstSideInstructionsResourceID() {
        // Defaults to 0, unlike the title and splash message IDs; the same holds for the
        // second-side instructions ID.
        return readInteger(firstSideInstructionsKey, 0);
    }

    public int getFirstSideSplashIconResourceID() {
        return readInteger(firstSideSplashIconKey, R.drawable.mb_frontid_white);
    }

    public String getFirstSideSplashMessage() {
        return readString(firstSideSplashMessageStringKey);
    }

    public int getFirstSideSplashMessageResourceID() {
        // Defaults to a bundled string rather than 0, so an ID is always available even when only
        // literal splash text was set.
        return readInteger(firstSideSplashMessageKey, R.string.mb_splash_msg_id_front);
    }

    public String getFirstSideTitle() {
        return readString(firstSideTitleStringKey);
    }

    public int getFirstSideTitleResourceID() {
        return readInteger(firstSideTitleKey, R.string.mb_activity_title_step_front_side);
    }

    public String getGlareMessage() {
        return readString(glareMessageStringKey);
    }

    public int getGlareMessageResourceID() {
        // Like the instruction IDs, this defaults to 0; the literal glare text is read separately
        // by getGlareMessage.
        return readInteger(glareMessageKey, 0);
    }

    @Override
    public String getSecondSideInstructions() {
        return readString(secondSideInstructionsStringKey);
    }

    public int getSecondSideInstructionsIconResourceID() {
        // The second-side instructions icon and splash icon both default to mb_backid_white, each
        // under its own key.
        return readInteger(secondSideInstructionsIconKey, R.drawable.mb_backid_white);
    }

    @Override
    public int getSecondSideInstructionsResourceID() {
        return readInteger(secondSideInstructionsKey, 0);
    }

    public int getSecondSideSplashIconResourceID() {
        return readInteger(secondSideSplashIconKey, R.drawable.mb_backid_white);
    }

    public String getSecondSideSplashMessage() {
        return readString(secondSideSplashMessageStringKey);
    }

    public int getSecondSideSplashMessageResourceID() {
        return readInteger(secondSideSplashMessageKey, R.string.mb_splash_msg_id_back);
    }

    public String getSecondSideTitle() {
        return readString(secondSideTitleStringKey);
    }

    public int getSecondSideTitleResourceID() {
        // Defaults to mb_activity_title_step_back_side, matching how the first-side title falls
        // back to its own bundled string.
        return readInteger(secondSideTitleKey, R.string.mb_activity_title_step_back_side);
    }

    @Override
    public Class<?> getTargetActivity() {
        return DocumentVerificationActivity.class;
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

    public void setFirstSideInstructionsIconResourceID(int resourceId) {
        putInteger(firstSideInstructionsIconKey, resourceId);
    }

    @Override
    public void setFirstSideInstructionsResourceID(int resourceId) {
        putInteger(firstSideInstructionsKey, resourceId);
    }

    public void setFirstSideSplashIconResourceID(int resourceId) {
        putInteger(firstSideSplashIconKey, resourceId);
    }

    /**
     * Writes only the String key, so after setFirstSideSplashMessage("Scan front"),
     * getFirstSideSplashMessageResourceID still returns mb_splash_msg_id_front. Both values then
     * reach DocumentScanResources.Builder.
     */
    public void setFirstSideSplashMessage(String splashMessage) {
        putString(firstSideSplashMessageStringKey, splashMessage);
    }

    public void setFirstSideSplashMessageResourceID(int resourceId) {
        putInteger(firstSideSplashMessageKey, resourceId);
    }

    public void setFirstSideTitle(String title) {
        putString(firstSideTitleStringKey, title);
    }

    public void setFirstSideTitleResourceID(int resourceId) {
        putInteger(firstSideTitleKey, resourceId);
    }

    /**
     * Like the other text setters, this leaves the glare resource ID key untouched; the ID stays
     * at 0 unless setGlareMessageResourceID is called.
     */
    public void setGlareMessage(String glareMessage) {
        putString(glareMessageStringKey, glareMessage);
    }

    public void setGlareMessageResourceID(int resourceId) {
        putInteger(glareMessageKey, resourceId);
    }

    @Override
    public void setSecondSideInstructions(String resourceString) {
        putString(secondSideInstructionsStringKey, resourceString);
    }

    public void setSecondSideInstructionsIconResourceID(int resourceId) {
        putInteger(secondSideInstructionsIconKey, resourceId);
    }

    @Override
    public void setSecondSideInstructionsResourceID(int resourceId) {
        putInteger(secondSideInstructionsKey, resourceId);
    }

    public void setSecondSideSplashIconResourceID(int resourceId) {
        putInteger(secondSideSplashIconKey, resourceId);
    }

    /**
     * Mirrors setFirstSideSplashMessage for the second side; the ID read back stays
     * mb_splash_msg_id_back unless setSecondSideSplashMessageResourceID overwrites it.
     */
    public void setSecondSideSplashMessage(String splashMessage) {
        putString(secondSideSplashMessageStringKey, splashMessage);
    }

    public void setSecondSideSplashMessageResourceID(int resourceId) {
        putInteger(secondSideSplashMessageKey, resourceId);
    }

    public void setSecondSideTitle(String title) {
        putString(secondSideTitleStringKey, title);
    }

    public void setSecondSideTitleResourceID(int resourceId) {
        putInteger(secondSideTitleKey, resourceId);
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
     * Assembles the overlay from the control button icons, both protected resource builders, the
     * base class verification resources and the stored beep, splash, camera and listener values.
     * Control buttons are always shown and the document data match flag is passed through. The two
     * helpers run again on every call, so each overlay reflects the values stored at that moment.
     */
    @Override
    public DocumentVerificationOverlaySettings toOverlaySettings(Activity hostActivity) {
        return new DocumentVerificationOverlaySettings.Builder(hostActivity, getDocumentRecognizerBundle())
                .setBeepResourceId(getBeepSoundResourceID())
                .setCameraSettings(buildCameraSettings())
                .setControlButtonResources(new ControlButtonResources(getBackIconResourceID(), getTorchOnIconResourceID(), getTorchOffIconResourceID()))
                .setIsHighResEnabled(isHighResSuccessFrameCaptureEnabled())
                .setDebugImageListener(getDebugImageListener())
                .setCurrentImageListener(getCurrentImageListener())
                .setDocumentScanResources(buildTwoSideScanResources(hostActivity))
                .setInstructionResources(buildInstructionResources(hostActivity))
                .setShouldShowControlButtons(true)
                .setVerificationResources(buildVerificationResources(hostActivity))
                .setSplashResourceId(getSplashScreenLayoutResourceID())
                .setDocumentDataMatchRequired(getIsDocumentDataMatchRequired())
                .build();
    }
}
