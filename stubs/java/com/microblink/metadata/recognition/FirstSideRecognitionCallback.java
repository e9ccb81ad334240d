/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.recognition;

/** Hears that a two-sided document's first side was read. */
public interface FirstSideRecognitionCallback {
    void onFirstSideRecognitionFinished();
}
