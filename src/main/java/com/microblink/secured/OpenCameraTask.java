/*
 * Runs one camera-open attempt for a CameraController and writes the opened camera, its strategy
 * and a corrected sensor orientation straight into that controller's fields. It opens the camera
 * for the requested type, builds a strategy from the controller's factory, and fills in a default
 * orientation when the reported one is zero. It then rotates the preview when a rotation is set.
 * Only a full success reaches onCameraOpened; any failure goes through the catch block instead.
 */
package com.microblink.secured;

import android.content.Context;
import android.hardware.Camera;

import com.microblink.hardware.camera.CameraInfo;
import com.microblink.hardware.camera.CameraType;
import com.microblink.util.CameraRotationUtil;
import com.microblink.util.Log;

/**
 * Opens camera, determines preview rotation, then notifies camera controller that camera is opened.
 */
class OpenCameraTask implements Runnable {

    final CameraController cameraController;
    final CameraInfo cameraInfo;
    final Context context;

    OpenCameraTask(final CameraController cameraController, final CameraInfo cameraInfo, final Context context) {
        this.cameraController = cameraController;
        this.cameraInfo = cameraInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Log.i(cameraController, "Opening camera...");

            cameraController.camera = cameraController.openCamera(cameraInfo.getCameraType());
            // The controller's strategy field must hold a CameraStrategyFactory, or the cast
            // throws and the failure path runs.
            cameraController.cameraStrategy = ((CameraStrategyFactory) cameraController.strategy).createStrategy(context, cameraController.camera, cameraInfo);
            Log.i(cameraController, "Camera strategy: {}", cameraController.cameraStrategy);

            Log.i(cameraController, "Camera sensor orientation is {}", cameraController.sensorOrientation);

            // if camera orientation is unavailable, assume hardcoded values
            if (cameraController.sensorOrientation == 0) {
                // A reading of 0 counts as unknown, so a back camera gets 90 and a front camera
                // 270; any other camera type keeps 0.
                if (cameraController.cameraType == CameraType.CAMERA_BACKFACE) {
                    cameraController.sensorOrientation = 90;
                } else if (cameraController.cameraType == CameraType.CAMERA_FRONTFACE) {
                    cameraController.sensorOrientation = 270;
                }
            }

            if (cameraController.previewRotation != 0) {
                Log.i(cameraController, "Rotating camera preview by {} degrees!", cameraController.previewRotation);
                boolean isFrontfaceCam = cameraController.cameraType == CameraType.CAMERA_FRONTFACE;
                CameraRotationUtil.rotatePreview(cameraController.camera, cameraController.previewRotation, cameraController.sensorOrientation, isFrontfaceCam);
            }
        } catch (Throwable throwable) {
            // The camera is released before the error is reported, and nulling the field makes
            // later tasks such as SetZoomTask skip it.
            if (cameraController.camera != null) {
                cameraController.camera.release();
                cameraController.camera = null;
            }
            // An error is reported only if cancellation was not requested.
            if (!cameraController.cancelled.get()) {
                cameraController.errorCallback.onError(throwable);
            }
            return;
        }

        cameraController.onCameraOpened();
    }
}
