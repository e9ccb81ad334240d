package com.microblink.secured;

/**
 * Answers frame processor queries from the scan session's state; a missing camera counts as not
 * ready, a missing accelerometer as stable.
 */
class CameraSensorListener implements FrameProcessor.Callback {

    final ScanSession session;

    CameraSensorListener(ScanSession session){
        this.session = session;
    }

    @Override
    public boolean isProcessingEnabled() {
        return session.processingGate.isEnabled();
    }

    /**
     * @return true if a camera is present and reports itself ready
     */
    @Override
    public boolean isCameraReady() {
        // Read once into a local so the null check and the call use the same reference even if the
        // field changes meanwhile.
        com.microblink.hardware.camera.CameraManager camera = session.cameraManager;
        return camera != null && camera.isReady();
    }

    /**
     * Schedules the next frame unless frame handling is paused.
     */
    @Override
    public void requestFrame() {
        if (!session.frameState.isPaused()) {
            session.scheduleFrame(session.frameRequest);
        }
    }

    /**
     * @return true if there is no accelerometer or it reports the device as stable
     */
    @Override
    public boolean isDeviceStable() {
        com.microblink.hardware.accelerometer.AccelerometerManager accelerometer = session.accelerometerManager;
        return accelerometer == null || accelerometer.isStable();
    }

    /**
     * @param result the frame handed back to the camera
     */
    @Override
    public void onFrameProcessed(final CameraFrame result) {
        com.microblink.hardware.camera.CameraManager camera = session.cameraManager;
        if (camera != null) {
            camera.handleProcessedFrame(result);
        }
    }

}
