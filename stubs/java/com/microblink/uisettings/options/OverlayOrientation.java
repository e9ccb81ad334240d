/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import com.microblink.hardware.orientation.Orientation;

public enum OverlayOrientation {
    PORTRAIT, LANDSCAPE;

    public Orientation toOrientation() {
        return this == PORTRAIT ? Orientation.ORIENTATION_PORTRAIT : Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    }
}
