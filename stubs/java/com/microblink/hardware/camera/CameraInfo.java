/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.camera;

/** Which camera to open. */
public class CameraInfo {
    private final CameraType cameraType;

    public CameraInfo(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }
}
