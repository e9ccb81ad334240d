/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.detection.quad;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;

public interface QuadDetectionCallback {
    default void onQuadDetection(DisplayableQuadDetection a0) {}
    default void onPointsDetection(DisplayablePointsDetection a0) {}
    default void onDetectionFailed() {}
}
