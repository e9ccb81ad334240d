/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view;

import android.graphics.Rect;

public interface BaseCameraEventsListener {
    default void onAutofocusFailed() {}
    default void onAutofocusStopped(Rect[] a0) {}
    default void onAutofocusStarted(Rect[] a0) {}
    default void onError(Throwable a0) {}
    default void onCameraPreviewStopped() {}
    default void onCameraPreviewStarted() {}
}
