/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.animation;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

/** Runs the scan line across the card frame while scanning goes on. */
public class DefaultScanLineAnimator implements ScanLineAnimator {
    private final BlinkidCameraOverlay overlay;

    public DefaultScanLineAnimator(BlinkidCameraOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onScanStart() {
        overlay.setScanLineRunning(true);
    }

    @Override
    public void onScanPause() {
        overlay.setScanLineRunning(false);
    }

    @Override
    public void onScanResume() {
        overlay.setScanLineRunning(true);
    }
}
