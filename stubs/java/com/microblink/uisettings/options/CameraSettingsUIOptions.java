/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import com.microblink.hardware.camera.VideoResolutionPreset;

public interface CameraSettingsUIOptions {
    void setUsingLegacyCameraAPI(boolean usingLegacyCameraAPI);

    boolean getUsingLegacyCameraAPI();

    void setCameraVideoPreset(VideoResolutionPreset preset);

    VideoResolutionPreset getCameraVideoPreset();
}
