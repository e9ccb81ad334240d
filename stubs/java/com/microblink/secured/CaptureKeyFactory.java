/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.hardware.camera2.CaptureRequest;

public class CaptureKeyFactory {
    public static <T> CaptureRequest.Key<T> createKey(String name, Class<T> type) { return null; }
}
