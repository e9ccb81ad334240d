/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.orientation;

public interface OrientationChangeListener {
    void setInitialHostActivityOrientation(int a0);
    void onOrientationChange(Orientation a0);
}
