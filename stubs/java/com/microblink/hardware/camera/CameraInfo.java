/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.camera;

public class CameraInfo {
    public Object getCameraType() { return null; }
}
