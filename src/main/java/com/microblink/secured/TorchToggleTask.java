/*
 * Switches the camera torch on or off as a posted task, reporting the outcome to an optional
 * SuccessCallback and torch events to the shared event listener.
 */
package com.microblink.secured;

import com.microblink.hardware.SuccessCallback;
import com.microblink.util.Log;

class TorchToggleTask implements Runnable {
    final CameraController controller;
    final SuccessCallback callback;
    final boolean torchOn;

    TorchToggleTask(CameraController controller, SuccessCallback callback, boolean torchOn) {
        this.controller = controller;
        this.callback = callback;
        this.torchOn = torchOn;
    }

    @Override
    public void run() {
        // Without a camera nothing is attempted; the callback gets false.
        if (controller.camera == null) {
            Log.e(controller, "Camera not yet initialized. Unable to change torch state!");
            if (callback != null) {
                callback.onOperationDone(false);
            }
            return;
        }
        CameraStateListener stateListener = controller.stateListener;
        // The state listener is warned only when the controller reports ready.
        if (stateListener != null && controller.isReady()) {
            stateListener.onBeforeTorchChange();
        }
        try {
            CameraZoomer zoomer = new CameraZoomer(controller.camera);
            // An unsupported torch mode is reported through the event listener's onError, not
            // through the callback.
            if (zoomer.setFlashTorch(torchOn)) {
                SharedComponents.getEventListener().onTorchStateChanged(torchOn);
            } else {
                SharedComponents.getEventListener().onError(new Exception("FLASH_MODE_OFF not supported"));
            }
            // The zoomer is closed and the preview restarted whether or not the torch change was
            // accepted.
            zoomer.close(controller.camera);
            controller.restartPreview();
            if (callback != null) {
                callback.onOperationDone(true);
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onOperationDone(false);
            }
            SharedComponents.getEventListener().onError(e);
        }
    }
}
