/*
 * Reapplies a Camera2Session's capture request, for example after its parameters change, when
 * posted to run later.
 */
package com.microblink.secured;

import android.hardware.camera2.CameraAccessException;

import com.microblink.util.Log;

class CaptureRequestRunnable implements Runnable {
    final Camera2Session session;

    CaptureRequestRunnable(Camera2Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        // Both the builder and the session must exist, since the request cannot be built or
        // submitted without them.
        if (session.captureRequestBuilder != null && session.captureSession != null) {
            // Failures, including a session closed before this task ran, are only logged and not
            // rethrown.
            try {
                session.setCaptureRequest();
            } catch (CameraAccessException e) {
                Log.w(this, e, "Failed to set capture request with new parameters");
            } catch (IllegalStateException e) {
                Log.w(this,e, "Failed to set capture request with new parameters - capture session is already closed");
            }
        }
    }
}
