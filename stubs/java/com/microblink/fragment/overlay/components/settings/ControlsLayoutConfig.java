/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.settings;

import com.microblink.library.R;

/** The controls layout of the basic overlay and the ids of its views; the SDK's own by default. */
public class ControlsLayoutConfig {
    public int layoutId = R.layout.mb_overlay_controls;
    public int statusTextId = R.id.defaultStatusTextSwitcher;
    public int helpButtonId = R.id.defaultHelpButton;
    public int backButtonId = R.id.defaultBackButton;
    public int torchButtonId = R.id.defaultTorchButton;
}
