/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class FrameProcessor {
    public interface Callback {
        default void onFrameProcessed(CameraFrame a0) {}
        default boolean isDeviceStable() { return false; }
        default void requestFrame() {}
        default boolean isCameraReady() { return false; }
        default boolean isProcessingEnabled() { return false; }
    }
}
