/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.verification;

/** Hears that the torch went on or off. */
public interface OverlayTorchStateListener {
    void onTorchStateChanged(boolean torchOn);
}
