/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.hardware.Camera;

public class CameraZoomer {
    public CameraZoomer setZoom(float zoom) { return null; }
    public void apply(Camera camera) {}
    public void close(Object a0) {}
    public CameraZoomer(Object a0) {}
    public boolean setFlashTorch(boolean a0) { return false; }
}
