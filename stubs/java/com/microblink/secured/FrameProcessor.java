/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class FrameProcessor {
    public interface Callback {
        void onFrameProcessed(CameraFrame a0);
        boolean isDeviceStable();
        void requestFrame();
        boolean isCameraReady();
        boolean isProcessingEnabled();
    }
}
