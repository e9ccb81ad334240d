/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.widget.ImageView;
import com.microblink.fragment.overlay.verification.OverlayTorchStateListener;
import com.microblink.view.recognition.RecognizerRunnerView;

public class TorchController {
    public void setup(ImageView a0, RecognizerRunnerView a1) {}
    public void setup(ImageView a0, RecognizerRunnerView a1, int a2, int a3) {}
    public void onTorchSupportStatusAvailable() {}
    public void setTorchStateListener(OverlayTorchStateListener a0) {}
    public void updateTorchState(boolean a0) {}
}
