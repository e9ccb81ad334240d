/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.hardware.Camera;

import java.util.List;

/** Changes a camera's torch and zoom through its parameters. */
public class CameraZoomer {
    private final Camera.Parameters parameters;

    public CameraZoomer(Camera camera) {
        parameters = camera.getParameters();
    }

    /** False when the camera has no such flash mode. */
    public boolean setFlashTorch(boolean torchOn) {
        String mode = torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        return true;
    }

    /** Zoom from 0 (none) to 1 (the most the camera has). */
    public CameraZoomer setZoom(float zoom) {
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.round(Math.max(0f, Math.min(1f, zoom)) * parameters.getMaxZoom()));
        }
        return this;
    }

    public void apply(Camera camera) {
        camera.setParameters(parameters);
    }

    public void close(Camera camera) {
        apply(camera);
    }
}
