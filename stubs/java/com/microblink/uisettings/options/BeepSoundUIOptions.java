/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import android.content.Intent;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;

public interface BeepSoundUIOptions {
    default void setUsingLegacyCameraAPI(boolean a0) {}
    default void setSplashScreenLayoutResourceID(int a0) {}
    default void setDebugImageListener(DebugImageListener a0) {}
    default void setCurrentImageListener(CurrentImageListener a0) {}
    default void setCameraVideoPreset(VideoResolutionPreset a0) {}
    default void setBeepSoundResourceID(int a0) {}
    default void saveToIntent(Intent a0) {}
    default boolean getUsingLegacyCameraAPI() { return false; }
    default int getSplashScreenLayoutResourceID() { return 0; }
    default int getBeepSoundResourceID() { return 0; }
    default void enableHighResSuccessFrameCapture(boolean a0) {}
    default boolean isHighResSuccessFrameCaptureEnabled() { return false; }
}
