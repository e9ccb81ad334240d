/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.blinkid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The card frame of the card scan, with the SDK's ad that an unlicensed SDK shows in it. */
public class BlinkidCameraOverlay extends View {
    private int microblinkAdVisibility = View.GONE;
    private boolean scanLineRunning;

    public BlinkidCameraOverlay(Context context) {
        super(context);
    }

    public BlinkidCameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMicroblinkAdVisibility(int visibility) {
        microblinkAdVisibility = visibility;
        invalidate();
    }

    public int getMicroblinkAdVisibility() {
        return microblinkAdVisibility;
    }

    public void setScanLineRunning(boolean running) {
        scanLineRunning = running;
        invalidate();
    }

    public boolean isScanLineRunning() {
        return scanLineRunning;
    }
}
