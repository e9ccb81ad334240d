/*
 * Runnable that resizes the preview surface holder to the stored preview width and height, and
 * does nothing while no holder is set.
 */
package com.microblink.secured;

class ResizeTask implements Runnable {

    final CameraPreviewSurface cameraPreviewSurface;

    ResizeTask(CameraPreviewSurface cameraPreviewSurface) {
        this.cameraPreviewSurface = cameraPreviewSurface;
    }

    @Override
    public void run() {
        if (cameraPreviewSurface.surfaceHolder != null) {
            cameraPreviewSurface.surfaceHolder.setFixedSize(cameraPreviewSurface.previewSize.getWidth(), cameraPreviewSurface.previewSize.getHeight());
        }
    }

}
