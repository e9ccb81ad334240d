/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry.quadTransform;

import com.microblink.hardware.orientation.Orientation;

/** Keeps the orientation a quad is drawn in. */
public class IdQuadTransformer {
    private Orientation orientation;

    public IdQuadTransformer(float margin, Orientation orientation) {
        this.orientation = orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getCurrentOrientation() {
        return orientation;
    }
}
