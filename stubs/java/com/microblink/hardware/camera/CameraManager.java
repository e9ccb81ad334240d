/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.camera;

import com.microblink.secured.CameraFrame;

public class CameraManager {
    public void handleProcessedFrame(CameraFrame a0) {}
    public boolean isReady() { return false; }
}
