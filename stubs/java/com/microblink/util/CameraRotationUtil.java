/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

public class CameraRotationUtil {
    public static void rotatePreview(Object a0, int a1, Object a2, boolean a3) {}
}
