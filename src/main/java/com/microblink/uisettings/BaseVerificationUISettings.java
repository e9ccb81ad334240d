package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.fragment.overlay.components.settings.VerificationResources;
import com.microblink.fragment.overlay.verification.settings.BaseVerificationOverlaySettings;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.DebugImageListener;
import com.microblink.image.CurrentImageListener;
import com.microblink.library.R;
import com.microblink.uisettings.options.BeepSoundUIOptions;
import com.microblink.uisettings.options.CameraSettingsUIOptions;
import com.microblink.uisettings.options.CurrentImageListenerUIOptions;
import com.microblink.uisettings.options.DebugImageListenerUIOptions;
import com.microblink.uisettings.options.HighResSuccessFrameCaptureUIOptions;
import com.microblink.uisettings.options.SplashScreenUIOptions;

/**
 * Base class for all settings objects which are used to select scanning overlay
 * and set options to that overlay.
 *
 */
public abstract class BaseVerificationUISettings extends UISettings implements
        CameraSettingsUIOptions, BeepSoundUIOptions,
        DebugImageListenerUIOptions, CurrentImageListenerUIOptions,
        HighResSuccessFrameCaptureUIOptions, SplashScreenUIOptions {

    /**
     * This stays null when the object is built from an Intent that carries no recognizer bundle.
     * Readers must allow for that.
     */
    private RecognizerBundle recognizerBundle;

    /**
     * These strings form the keys the options are stored under. Renaming one means values saved
     * under the old key are no longer read back.
     */
    private static final String usingLegacyCameraApiKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "usingLegacyCameraAPI");
    private static final String cameraVideoPresetKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "cameraVideoPreset");
    private static final String beepResourceKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "beepResource");
    private static final String documentScanCameraTypeKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "documentScanCameraType");
    private static final String dialogNotMatchTitleKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchTitle");
    private static final String dialogNotMatchTitleStringKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchTitleString");
    private static final String dialogNotMatchMessageKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchMessage");
    private static final String dialogNotMatchMessageStringKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchMessageString");
    private static final String dialogNotMatchButtonTextKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchButtonText");
    private static final String dialogNotMatchButtonTextStringKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "dialogNotMatchButtonTextString");
    private static final String debugImageListenerKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "debugImageListener");
    private static final String currentImageListenerKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "currentImageListener");
    private static final String highResCaptureKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "highResCapture");
    private static final String splashResourceKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "splashResource");
    private static final String requireDocumentDataMatchKey = buildOptionKeyConstant(
            "BaseVerificationActivity", "requireDocumentDataMatch");

    /**
     * Create base document verification overlay settings object based on recognizer bundle.
     * @param recognizerBundle - RecognizerBundle - valid recognizer bundle
     */
    protected BaseVerificationUISettings(RecognizerBundle recognizerBundle) {
        // Only the bundle is kept here. Every option starts at the default its getter supplies
        // until a setter writes it.
        this.recognizerBundle = recognizerBundle;
    }

    /**
     * Create base document verification overlay settings from Android Intent object.
     *
     * This is used when scan UI is done in another activity (to retrieve
     * settings in that activity) or when default scan UI is used (to construct
     * default UI from intent that launched this activity).
     *
     * Use {@link #saveToIntent(Intent)} to save settings to Intent.
     *
     * @param intent Intent from which settings will be read.
     */
    protected BaseVerificationUISettings(Intent intent) {
        // Options are restored first, then the bundle is looked up separately in the same Intent.
        super(intent);
        RecognizerBundle recognizerBundle = new RecognizerBundle();
        // The bundle is loaded only if the Intent holds one. Otherwise the field stays null rather
        // than holding an empty bundle.
        if (recognizerBundle.existsInIntent(intent)) {
            recognizerBundle.loadFromIntent(intent);
            this.recognizerBundle = recognizerBundle;
        }
    }

    /**
     * Combines the stored camera options. Unless changed, that is the back camera, the non-legacy
     * camera API and the default video preset.
     */
    protected OverlayCameraSettings buildCameraSettings() {
        return new OverlayCameraSettings.Builder()
                .setType(getCameraTypeForDocumentScan())
                .setForceLegacyApi(getUsingLegacyCameraAPI())
                .setVideoResolutionPreset(getCameraVideoPreset())
                .build();
    }

    /**
     * Both the string and the resource ID form of each dialog text are passed to the builder. Each
     * resource getter returns 0 when it was never set.
     */
    protected VerificationResources buildVerificationResources(Activity activity) {
        return new VerificationResources.Builder(activity)
                .setSidesNotMatchingTitle(getDialogNotMatchTitle())
                .setSidesNotMatchingTitle(getDialogNotMatchTitleResourceID())
                .setSidesNotMatchingMessage(getDialogNotMatchMessage())
                .setSidesNotMatchingMessage(getDialogNotMatchMessageResourceID())
                .setSidesNotMatchingButtonText(getDialogNotMatchButtonText())
                .setSidesNotMatchingButtonText(getDialogNotMatchButtonTextResourceID())
                .build();
    }

    @Override
    public boolean isHighResSuccessFrameCaptureEnabled() {
        // High-resolution success frame capture is off unless enabled.
        return readBoolean(highResCaptureKey, false);
    }

    @Override
    public void enableHighResSuccessFrameCapture(boolean enable) {
        putBoolean(highResCaptureKey, enable);
    }

    @Override
    public int getBeepSoundResourceID() {
        // Returns 0 when no beep sound resource has been set.
        return readInteger(beepResourceKey, 0);
    }

    /**
     * Get the type of camera which will be used for scanning.
     *
     * @see com.microblink.hardware.camera.CameraType
     *
     * @return camera type used for scanning
     */
    public CameraType getCameraTypeForDocumentScan() {
        // The back-facing camera is used unless another type is set.
        return readParcelable(documentScanCameraTypeKey,
                CameraType.CAMERA_BACKFACE);
    }

    @Override
    public VideoResolutionPreset getCameraVideoPreset() {
        return readParcelable(cameraVideoPresetKey,
            VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT);
    }

    @Override
    public CurrentImageListener getCurrentImageListener() {
        // No default is given, so this returns whatever the key holds, or nothing when no listener
        // was set.
        return readParcelable(currentImageListenerKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final DebugImageListener getDebugImageListener() {
        // Like the current image listener, there is no default when no listener was set.
        return readParcelable(debugImageListenerKey);
    }

    /**
     * Get the String that will be displayed on button which confirms dialog
     * which is displayed when the front side of the primary document doesn't
     * match with the back side of the secondary document.
     *
     * @return text on button which confirms the dialog
     */
    public String getDialogNotMatchButtonText() {
        return readString(dialogNotMatchButtonTextStringKey);
    }

    /**
     * Get resource ID of the string that will be displayed on button which
     * confirms dialog which is displayed when the front side of
     * the primary document doesn't match with the back side of the secondary
     * document.
     *
     * @return resource id of text on button which confirms the dialog
     */
    public int getDialogNotMatchButtonTextResourceID() {
        // Each dialog text has two independent keys: the resource ID form here and the plain
        // String form. Setting one does not clear the other.
        return readInteger(dialogNotMatchButtonTextKey, 0);
    }

    /**
     * Get the String that will be displayed in the dialog's message
     * which is displayed when the front side of the primary document
     * doesn't match with the back side of the secondary document.
     *
     * @return text in dialog's message
     */
    public String getDialogNotMatchMessage() {
        return readString(dialogNotMatchMessageStringKey);
    }

    /**
     * Get resource ID of the string that will be displayed in the dialog's message
     * which is displayed when the front side of the primary document
     * doesn't match with the back side of the secondary document
     *
     * @return resource id of text in dialog's message
     */
    public int getDialogNotMatchMessageResourceID() {
        return readInteger(dialogNotMatchMessageKey, 0);
    }

    /**
     * Get the String that will be displayed in the dialog's title
     * which is displayed when the front side of the primary document
     * doesn't match with the back side of the secondary document.
     *
     * @return text in dialog's title
     */
    public String getDialogNotMatchTitle() {
        return readString(dialogNotMatchTitleStringKey);
    }

    /**
     * Get resource ID of the string that will be displayed in the dialog's
     * title which is displayed when the front side of the primary
     * document doesn't match with the back side of the secondary document
     *
     * @return resource id of text in dialog's title
     */
    public int getDialogNotMatchTitleResourceID() {
        return readInteger(dialogNotMatchTitleKey, 0);
    }

    /**
     * May be null when this object was restored from an Intent without a bundle.
     */
    public RecognizerBundle getDocumentRecognizerBundle() {
        return this.recognizerBundle;
    }

    /**
     * True if document data match is required to consider two sides of document as from the same document.
     * @return whether document data match is required to consider two sides of document as from the same document
     */
    public final boolean getIsDocumentDataMatchRequired() {
        // Defaults to true, so the two sides must carry matching data unless this is switched off.
        return readBoolean(requireDocumentDataMatchKey, true);
    }

    @Override
    public final int getSplashScreenLayoutResourceID() {
        // The library's own splash layout is used unless another layout is set.
        return readInteger(splashResourceKey, R.layout.mb_camera_splash);
    }

    @Override
    public boolean getUsingLegacyCameraAPI() {
        return readBoolean(usingLegacyCameraApiKey, false);
    }

    @Override
    public void saveToIntent(Intent intent) {
        // Options are written first, then the bundle goes into the same Intent. A null bundle is
        // skipped, and the Intent constructor then leaves the field null.
        super.saveToIntent(intent);
        if(recognizerBundle != null) {
            recognizerBundle.saveToIntent(intent);
        }
    }

    @Override
    public void setBeepSoundResourceID(int beepSoundResourceID) {
        putInteger(beepResourceKey, beepSoundResourceID);
    }

    public void setCameraTypeForDocumentScan(CameraType cameraType) {
        putParcelable(documentScanCameraTypeKey, cameraType);
    }

    @Override
    public void setCameraVideoPreset(
            VideoResolutionPreset cameraVideoPreset) {
        putParcelable(cameraVideoPresetKey, cameraVideoPreset);
    }

    @Override
    public void setCurrentImageListener(CurrentImageListener currentImageListener) {
        putParcelable(currentImageListenerKey, currentImageListener);
    }

    @Override
    public final void setDebugImageListener(DebugImageListener debugImageListener) {
        putParcelable(debugImageListenerKey, debugImageListener);
    }

    /**
     * Set the String that will be displayed on button which confirms dialog
     * which is displayed when the front side of the primary document doesn't
     * match with the back side of the secondary document.
     *
     * @param buttonText - String that will be displayed on button which
     *                   confirms dialog
     */
    public void setDialogNotMatchButtonText(String buttonText) {
        putString(dialogNotMatchButtonTextStringKey, buttonText);
    }

    /**
     * Set the resource ID of String that will be displayed on button which
     * confirms dialog which is displayed when the front side of the
     * primary document doesn't match with the back side  of the secondary
     * document.
     *
     * @param resourceID - resource ID of String that will be displayed on button which
     *                   confirms dialog about sides not belonging to matching documents
     */
    public void setDialogNotMatchButtonTextResourceID(int resourceID) {
        putInteger(dialogNotMatchButtonTextKey, resourceID);
    }

    /**
     * Set the String that will be displayed in the dialogs message
     * which is displayed when the front side of the primary document
     * doesn't match with the back side of the secondary document.
     *
     * @param message - String that will be displayed in the dialogs
     *                   message displayed when sides not belonging to matching documents
     */
    public void setDialogNotMatchMessage(String message) {
        putString(dialogNotMatchMessageStringKey, message);
    }

    /**
     * Set the resource ID of String that will be displayed in the dialogs message
     * which is displayed when the front side of the primary
     * document doesn't match with the back side  of the secondary document.
     *
     * @param resourceID - resource ID of String that will be displayed in the dialogs
     *                   message which is displayed when sides not belonging to
     *                   matching documents
     */
    public void setDialogNotMatchMessageResourceID(int resourceID) {
        putInteger(dialogNotMatchMessageKey, resourceID);
    }

    /**
     * Set the String that will be displayed in dialogs title
     * which is displayed when the front side of the primary document
     * doesn't match with the back side of the secondary document.
     *
     * @param title - String that will be displayed in dialogs title
     *                   which is displayed when sides not belonging to matching documents
     */
    public void setDialogNotMatchTitle(String title) {
        putString(dialogNotMatchTitleStringKey, title);
    }

    /**
     * Set the resource ID of String that will be displayed in dialogs title
     * which is displayed when the front side of the primary
     * document doesn't match with the back side  of the secondary document.
     *
     * @param resourceID  - resource ID of String that will be displayed in dialogs
     *                   title which is displayed when sides not belonging to
     *                   matching documents
     */
    public void setDialogNotMatchTitleResourceID(int resourceID) {
        putInteger(dialogNotMatchTitleKey, resourceID);
    }

    /**
     * Set whether document data match is required to consider two sides of document as from the same document.
     * @param documentDataMatchRequired whether document data match is required.
     */
    public final void setDocumentDataMatchRequired(boolean documentDataMatchRequired) {
        putBoolean(requireDocumentDataMatchKey, documentDataMatchRequired);
    }

    @Override
    public final void setSplashScreenLayoutResourceID(int splashScreenLayoutResourceID) {
        putInteger(splashResourceKey, splashScreenLayoutResourceID);
    }

    @Override
    public void setUsingLegacyCameraAPI(boolean useLegacyCameraApi) {
        putBoolean(usingLegacyCameraApiKey, useLegacyCameraApi);
    }

    /**
     * Each subclass builds its concrete overlay settings. The Activity is needed to resolve
     * resources such as the dialog texts.
     */
    public abstract BaseVerificationOverlaySettings toOverlaySettings(Activity activity);
}
