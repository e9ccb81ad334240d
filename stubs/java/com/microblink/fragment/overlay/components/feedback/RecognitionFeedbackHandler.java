/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.feedback;

import android.view.View;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

public class RecognitionFeedbackHandler {
    public void onOrientationChange(int a0) {}
    public static final RecognitionFeedbackHandler EMPTY = new RecognitionFeedbackHandler();
    public void onPointsDetection(DisplayablePointsDetection a0) {}
    public void clear() {}
    /** The view that shows the feedback; the empty handler shows none. */
    public View createView(RecognizerRunnerView view, MetadataCallbacks callbacks) { return null; }
}
