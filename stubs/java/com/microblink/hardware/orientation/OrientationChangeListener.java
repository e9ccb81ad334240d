/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.orientation;

public interface OrientationChangeListener {
    default void setInitialHostActivityOrientation(int a0) {}
    default void onOrientationChange(Orientation a0) {}
}
