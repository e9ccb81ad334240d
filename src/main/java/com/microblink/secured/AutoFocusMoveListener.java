/*
 * Forwards camera autofocus-move events to an AutofocusController, updating its moving and idle
 * flags and notifying its callback with the controller's source.
 */
package com.microblink.secured;

import android.hardware.Camera;

import com.microblink.util.Log;

class AutoFocusMoveListener implements Camera.AutoFocusMoveCallback {
    final AutofocusController controller;

    AutoFocusMoveListener(AutofocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        Log.d(controller, "Autofocus move callback start: {}", start);
        // The moving flag is set on every event, but idle changes only when a callback is
        // registered, so without one idle keeps its last value.
        controller.moving = start;
        if (controller.callback != null) {
            if (start) {
                controller.callback.onAutofocusStarted(controller.source);
                controller.idle = false;
            } else {
                controller.callback.onAutofocusStopped(controller.source);
                controller.idle = true;
            }
        }
    }
}
