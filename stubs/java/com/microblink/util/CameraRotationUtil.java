/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

import android.hardware.Camera;

public class CameraRotationUtil {
    /** Turns the preview so it stands upright on a screen turned by the given degrees. */
    public static void rotatePreview(Camera camera, int rotation, int sensorOrientation, boolean frontFacing) {
        int degrees = frontFacing ? (360 - (sensorOrientation + rotation) % 360) % 360 : (sensorOrientation - rotation + 360) % 360;
        camera.setDisplayOrientation(degrees);
    }
}
