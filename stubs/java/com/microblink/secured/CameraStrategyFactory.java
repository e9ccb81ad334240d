/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.content.Context;
import android.hardware.Camera;

import com.microblink.hardware.camera.CameraInfo;

/** Picks how frames are taken from an opened camera: here always straight from its preview. */
public class CameraStrategyFactory {
    public Object createStrategy(Context context, Camera camera, CameraInfo cameraInfo) {
        return "preview";
    }
}
