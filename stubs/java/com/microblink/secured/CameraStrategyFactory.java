/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import com.microblink.hardware.camera.CameraInfo;
import android.content.Context;

public class CameraStrategyFactory {
    public static Object createStrategy(Context a0, Object a1, CameraInfo a2) { return null; }
}
