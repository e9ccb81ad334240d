/*
 * Applies a zoom level to the controller's camera: the level goes through the controller's
 * zoomConverter, is set on a CameraZoomer built for that camera, and is applied back to it.
 */
package com.microblink.secured;

import com.microblink.util.Log;

class SetZoomTask implements Runnable {

    final CameraController cameraController;
    final float zoomLevel;

    SetZoomTask(final CameraController cameraController, final float zoomLevel) {
        this.cameraController = cameraController;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        // A null camera, as left by a failed open, drops the request.
        if (cameraController.camera == null) {
            return;
        }

        try {
            CameraZoomer zoomer = new CameraZoomer(cameraController.camera);
            zoomer.setZoom(cameraController.zoomConverter.convert(zoomLevel)).apply(cameraController.camera);

        } catch (RuntimeException ex) {
            // Only runtime failures are caught and logged; other errors still propagate.
            Log.e(cameraController, "Failed to set zoom level to {}", zoomLevel);
            // in case setting zoom fails, simply ignore it
        }
    }
}
