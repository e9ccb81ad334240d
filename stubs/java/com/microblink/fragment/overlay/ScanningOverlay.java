/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay;

import android.app.Activity;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.recognition.RecognitionSuccessType;

/** What a RecognizerRunnerFragment tells the overlay it shows. */
public interface ScanningOverlay {
    void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity);

    void onRecognizerRunnerViewCreated(RecognizerRunnerFragment fragment);

    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
}
