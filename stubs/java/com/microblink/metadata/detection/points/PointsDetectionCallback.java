/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.detection.points;

import android.app.Activity;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.recognition.RecognitionSuccessType;

public interface PointsDetectionCallback {
    default void onActivityFlip() {}
    default boolean isOrientationAllowed(Orientation a0) { return false; }
    default void onScanningDone(RecognitionSuccessType a0) {}
    default void onDetectionFailed() {}
    default void onRecognizerRunnerViewCreated(RecognizerRunnerFragment a0) {}
    default void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment a0, Activity a1) {}
    default void onPointsDetection(DisplayablePointsDetection a0) {}
}
