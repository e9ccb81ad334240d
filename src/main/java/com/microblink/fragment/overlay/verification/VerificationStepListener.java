/*
 * Callbacks for the start of scanning a document's first or second side.
 */
package com.microblink.fragment.overlay.verification;

public interface VerificationStepListener {
    void onStartDocumentFirstSide();
    void onStartDocumentSecondSide();
}
