/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.quadview;

import android.content.res.Configuration;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Every method here is empty and movableQuadView stays null, so no quad animates and orientation
 * changes do nothing, unlike the SDK manager, which moves its quad view.
 */
public class QuadViewManager {
    public void setInitialHostActivityOrientation(int a0) {}
    public void onOrientationChange(Orientation a0) {}
    public MovableQuadView movableQuadView;
    public void animateQuadToDetectionPosition(DisplayableQuadDetection a0) {}
    public void configurationChanged(RecognizerRunnerView a0, Configuration a1) {}
    public void animateQuadToDefaultPosition() {}
    public void setAnimationDuration(int a0) {}
}
