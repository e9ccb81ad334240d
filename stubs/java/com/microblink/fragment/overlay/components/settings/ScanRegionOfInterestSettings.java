/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.settings;

import com.microblink.geometry.Rectangle;

public class ScanRegionOfInterestSettings {
    public boolean isRotatable;
    public Rectangle roi;
}
