/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view;

import android.graphics.Rect;

/** Hears of the camera under an overlay. */
public interface BaseCameraEventsListener {
    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onAutofocusFailed();

    void onAutofocusStarted(Rect[] areas);

    void onAutofocusStopped(Rect[] areas);

    void onError(Throwable error);
}
