/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import android.content.Intent;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.DebugImageListener;

public interface DebugImageListenerUIOptions {
    default void setUsingLegacyCameraAPI(boolean a0) {}
    default void setDebugImageListener(DebugImageListener a0) {}
    default void setCameraVideoPreset(VideoResolutionPreset a0) {}
    default void setBeepSoundResourceID(int a0) {}
    default void saveToIntent(Intent a0) {}
    default boolean getUsingLegacyCameraAPI() { return false; }
    default int getBeepSoundResourceID() { return 0; }
    default DebugImageListener getDebugImageListener() { return null; }
}
