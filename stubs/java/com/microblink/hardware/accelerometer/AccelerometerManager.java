/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.accelerometer;

public class AccelerometerManager {
    public boolean isStable() { return false; }
}
