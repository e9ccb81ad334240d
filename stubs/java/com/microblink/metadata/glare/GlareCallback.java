/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.glare;

import android.app.Activity;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.recognition.RecognitionSuccessType;

public interface GlareCallback {
    default void onScanningDone(RecognitionSuccessType a0) {}
    default void onGlare(boolean a0) {}
    default void onRecognizerRunnerViewCreated(RecognizerRunnerFragment a0) {}
    default void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment a0, Activity a1) {}
}
