/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry.quadTransform;

import com.microblink.hardware.orientation.Orientation;

public class IdQuadTransformer {
    public void setOrientation(Orientation a0) {}
    public Orientation getCurrentOrientation() { return null; }
    public IdQuadTransformer(float a0, Orientation a1) {}
}
