/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import com.microblink.hardware.accelerometer.AccelerometerManager;
import com.microblink.hardware.camera.CameraManager;

public class ScanSession {
    public void scheduleFrame(Object a0) {}
    public AccelerometerManager accelerometerManager;
    public Object frameRequest;
    public UnnamedFrameState frameState;
    public CameraManager cameraManager;
    public UnnamedProcessingGate processingGate;
}
