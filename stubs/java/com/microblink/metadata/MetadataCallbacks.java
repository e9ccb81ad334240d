/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata;

import com.microblink.image.DebugImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

/** Who hears what the recognizers find while they read. */
public class MetadataCallbacks {
    private FirstSideRecognitionCallback firstSideRecognitionCallback;
    private GlareCallback glareCallback;

    /**
     * This setter and the next three drop their callback in this stub, so none is ever called; the
     * SDK stores them.
     */
    public void setQuadDetectionCallback(QuadDetectionCallback callback) {
    }

    public void setDebugImageCallback(DebugImageListener listener) {
    }

    public void setPointsDetectionCallback(PointsDetectionCallback callback) {
    }

    public void setFailedDetectionCallback(FailedDetectionCallback callback) {
    }

    public void setGlareCallback(GlareCallback callback) {
        glareCallback = callback;
    }

    public GlareCallback getGlareCallback() {
        return glareCallback;
    }

    public void setFirstSideRecognitionCallback(FirstSideRecognitionCallback callback) {
        firstSideRecognitionCallback = callback;
    }

    public FirstSideRecognitionCallback getFirstSideRecognitionCallback() {
        return firstSideRecognitionCallback;
    }
}
