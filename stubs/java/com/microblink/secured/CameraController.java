/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import java.util.concurrent.atomic.AtomicBoolean;
import android.hardware.Camera;
import com.microblink.hardware.camera.CameraType;

public class CameraController {
    public Camera openCamera(Object a0) { return null; }
    public UnnamedZoomConverter zoomConverter;
    public void restartPreview() {}
    public boolean isReady() { return false; }
    public CameraStateListener stateListener;
    public void onCameraOpened() {}
    public UnnamedErrorCallback errorCallback;
    public AtomicBoolean cancelled;
    public int previewRotation;
    public CameraType cameraType;
    public int sensorOrientation;
    public Object strategy;
    public Object cameraStrategy;
    public Camera camera;
}
