/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.view.View;
import android.widget.ImageView;

import com.microblink.fragment.overlay.verification.OverlayTorchStateListener;
import com.microblink.hardware.SuccessCallback;
import com.microblink.library.R;
import com.microblink.view.recognition.RecognizerRunnerView;

/** A torch button: switches the camera's torch and shows its state. */
public class TorchController {
    private ImageView button;
    private RecognizerRunnerView camera;
    private int offIcon;
    private int onIcon;
    private boolean torchOn;
    private OverlayTorchStateListener listener;

    public void setup(ImageView button, RecognizerRunnerView camera) {
        setup(button, camera, R.drawable.mb_ic_flash_off_24dp, R.drawable.mb_ic_flash_on_24dp);
    }

    public void setup(ImageView button, RecognizerRunnerView camera, int offIcon, int onIcon) {
        this.button = button;
        this.camera = camera;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
        torchOn = false;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTorchState(!torchOn);
                }
            });
            showState();
        }
    }

    /** The button shows only when the camera has a torch. */
    public void onTorchSupportStatusAvailable() {
        if (button != null && camera != null) {
            button.setVisibility(camera.isCameraTorchSupported() ? View.VISIBLE : View.GONE);
        }
    }

    public void setTorchStateListener(OverlayTorchStateListener listener) {
        this.listener = listener;
    }

    public void updateTorchState(final boolean on) {
        if (camera == null) {
            return;
        }
        camera.setTorchState(on, new SuccessCallback() {
            @Override
            public void onOperationDone(boolean success) {
                if (success) {
                    torchOn = on;
                    showState();
                    if (listener != null) {
                        listener.onTorchStateChanged(on);
                    }
                }
            }
        });
    }

    private void showState() {
        int icon = torchOn ? onIcon : offIcon;
        if (button != null && icon != 0) {
            button.setImageResource(icon);
        }
    }
}
