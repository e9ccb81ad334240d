/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerRunnerView;

public class QuadViewManagerFactory {
    /** The quad view a preset describes; every preset here is the plain quad view. */
    public static QuadViewManager createQuadViewFromPreset(RecognizerRunnerView view, QuadViewPreset preset) {
        return new QuadViewManager();
    }
}
