/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.settings;

public class ControlsLayoutConfig {
    public int statusTextId;
    public int helpButtonId;
    public int backButtonId;
    public int torchButtonId;
    public int layoutId;
}
