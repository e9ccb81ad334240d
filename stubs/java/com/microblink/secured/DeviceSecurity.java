/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.content.Context;

public class DeviceSecurity {
    public static boolean isLandscapeDevice(Context a0) { return false; }
    public static boolean isPortrait(Context a0) { return false; }
}
