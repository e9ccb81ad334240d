/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.animation;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

public class DefaultScanLineAnimator implements ScanLineAnimator {
    public void onScanResume() {}
    public void onScanPause() {}
    public void onScanStart() {}
    public DefaultScanLineAnimator(BlinkidCameraOverlay a0) {}
}
