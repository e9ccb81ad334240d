/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.view;

import android.graphics.Rect;

public interface CameraEventsListener {
    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onAutofocusFailed();

    void onAutofocusStarted(Rect[] rects);

    void onAutofocusStopped(Rect[] rects);

    void onCameraPermissionDenied();

    void onError(Throwable error);
}
