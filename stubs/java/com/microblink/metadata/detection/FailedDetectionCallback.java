/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.detection;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.recognition.RecognitionSuccessType;

public interface FailedDetectionCallback {
    default void onStop() {}
    default void onStart() {}
    default void onSaveInstanceState(Bundle a0) {}
    default void onResume() {}
    default void onQuadDetection(DisplayableQuadDetection a0) {}
    default void onPointsDetection(DisplayablePointsDetection a0) {}
    default void onPause() {}
    default void onError(Throwable a0) {}
    default void onDestroy() {}
    default void onCreate(Bundle a0) {}
    default void onConfigurationChanged(Configuration a0) {}
    default void onCameraPreviewStopped() {}
    default void onCameraPreviewStarted() {}
    default void onAutofocusStopped(Rect[] a0) {}
    default void onAutofocusStarted(Rect[] a0) {}
    default void onAutofocusFailed() {}
    default void onActivityFlip() {}
    default boolean isOrientationAllowed(Orientation a0) { return false; }
    default void onScanningDone(RecognitionSuccessType a0) {}
    default void onRecognizerRunnerViewCreated(RecognizerRunnerFragment a0) {}
    default void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment a0, Activity a1) {}
    default void onDetectionFailed() {}
}
