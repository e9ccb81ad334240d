/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

/** Hears that the preview's surface changed. */
public class PreviewCallback {
    public void onSurfaceUpdated() {
    }
}
