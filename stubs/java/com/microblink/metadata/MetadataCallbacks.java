/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata;

import com.microblink.fragment.overlay.basic.BasicOverlayController;
import com.microblink.fragment.overlay.verification.BaseVerificationOverlayController;
import com.microblink.image.DebugImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

public class MetadataCallbacks {
    public void setQuadDetectionCallback(BasicOverlayController a0) {}
    public void setDebugImageCallback(DebugImageListener a0) {}
    public void setGlareCallback(BaseVerificationOverlayController a0) {}
    public void setFirstSideRecognitionCallback(FirstSideRecognitionCallback a0) {}
    public void setPointsDetectionCallback(PointsDetectionCallback a0) {}
    public void setFailedDetectionCallback(FailedDetectionCallback a0) {}
}
