/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerRunnerView;

public class QuadViewManagerFactory {
    public static QuadViewManager createQuadViewFromPreset(RecognizerRunnerView a0, Object a1) { return null; }
}
