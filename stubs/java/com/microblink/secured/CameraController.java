/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.hardware.Camera;

import com.microblink.hardware.camera.CameraType;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the state of the camera a scan uses; the camera tasks work on it. */
public class CameraController {
    public Camera camera;
    public CameraType cameraType = CameraType.CAMERA_BACKFACE;
    public int sensorOrientation;
    public int previewRotation;
    public Object strategy = new CameraStrategyFactory();
    public Object cameraStrategy;
    public CameraStateListener stateListener;
    public UnnamedErrorCallback errorCallback;
    public UnnamedZoomConverter zoomConverter = new UnnamedZoomConverter() {
        @Override
        public float convert(float zoomLevel) {
            return zoomLevel;
        }
    };
    public final AtomicBoolean cancelled = new AtomicBoolean();
    private boolean ready;

    /** Opens the first camera that faces the given way. */
    public Camera openCamera(CameraType type) {
        int facing = type == CameraType.CAMERA_FRONTFACE ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                cameraType = type;
                return Camera.open(id);
            }
        }
        throw new RuntimeException("No camera faces " + type);
    }

    public void onCameraOpened() {
        ready = true;
    }

    public boolean isReady() {
        return ready && camera != null;
    }

    public void restartPreview() {
        camera.stopPreview();
        camera.startPreview();
    }
}
