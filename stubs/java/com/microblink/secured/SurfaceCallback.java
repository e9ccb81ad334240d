/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

/** Hears that a preview surface is ready. */
public class SurfaceCallback {
    private boolean ready;

    public void onSurfaceReady() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
