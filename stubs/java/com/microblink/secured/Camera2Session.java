/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings.Builder;

public class Camera2Session {
    public void createPreviewSession() {}
    public void setCaptureRequest() throws CameraAccessException {}
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder captureRequestBuilder;
}
