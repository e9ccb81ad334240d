/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

/** Hears of camera changes before they happen. */
public class CameraStateListener {
    public void onBeforeTorchChange() {
    }
}
