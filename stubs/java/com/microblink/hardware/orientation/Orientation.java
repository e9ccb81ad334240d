/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.orientation;

public enum Orientation {
    ORIENTATION_UNKNOWN, ORIENTATION_PORTRAIT_UPSIDE, ORIENTATION_LANDSCAPE_LEFT, ORIENTATION_LANDSCAPE_RIGHT, ORIENTATION_PORTRAIT;

    public boolean isVertical() {
        return this == ORIENTATION_PORTRAIT || this == ORIENTATION_PORTRAIT_UPSIDE;
    }
}
