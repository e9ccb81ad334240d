/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.view;

/** Hears of the camera, and that its permission was denied. */
public interface CameraEventsListener extends BaseCameraEventsListener {
    void onCameraPermissionDenied();
}
