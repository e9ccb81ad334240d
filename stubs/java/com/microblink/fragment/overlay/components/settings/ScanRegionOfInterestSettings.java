/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.settings;

import com.microblink.geometry.Rectangle;

/** The part of the camera picture that is scanned; null for all of it. */
public class ScanRegionOfInterestSettings {
    public final Rectangle roi;
    public final boolean isRotatable;

    public ScanRegionOfInterestSettings(Rectangle roi, boolean isRotatable) {
        this.roi = roi;
        this.isRotatable = isRotatable;
    }
}
