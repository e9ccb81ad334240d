/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.feedback;

import android.widget.FrameLayout;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.view.recognition.RecognizerRunnerView;

public class PointSetFeedbackHandler extends RecognitionFeedbackHandler {
    public PointSetFeedbackHandler(PointsType a0) {}
    /**
     * Returns an empty layout and draws no points, unlike the SDK's handler.
     */
    public FrameLayout createView(RecognizerRunnerView view, MetadataCallbacks callbacks) { return new FrameLayout(view.getContext()); }
    public void clear() {}
    public void onPointsDetection(DisplayablePointsDetection a0) {}
    public void onOrientationChange(int a0) {}
}
