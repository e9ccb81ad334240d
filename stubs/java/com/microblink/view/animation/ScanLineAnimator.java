/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.animation;

public interface ScanLineAnimator {
    void onScanResume();
    void onScanPause();
    void onScanStart();
}
