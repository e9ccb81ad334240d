/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.detection.quad;

public interface QuadDetectionCallback {
    void onQuadDetection(DisplayableQuadDetection detection);
}
