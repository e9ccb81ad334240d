/*
 * Recomputes the manager's aspect ratio whenever the view is resized. In portrait the ratio is h /
 * w and in landscape it is w / h. It then derives the second vertical size and the first
 * horizontal size from it and asks the manager to apply the sizes for the current orientation.
 */
package com.microblink.view.viewfinder.quadview;

import com.microblink.secured.DeviceSecurity;
import com.microblink.util.Log;
import com.microblink.view.OnSizeChangedListener;

/**
 * Size change listener that updates the aspect ratio and sizes of OrientationAwareQuadManager.
 */
class QuadSizeChangeListener implements OnSizeChangedListener {

    final OrientationAwareQuadManager manager;

    QuadSizeChangeListener(final OrientationAwareQuadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSizeChanged(final int w, final int h) {
        if (DeviceSecurity.isPortrait(manager.mContext)) {
            // portrait
            manager.ratio = h / (double) w;
        } else {
            // landscape
            manager.ratio = w / (double) h;
        }
        Log.i(manager, "Card quad view aspect ratio: {}", manager.ratio);

        // Example: verticalSizes[0] = 0.5, initialSize = 1 and ratio = 2 give 1 - 0.5 * 1 / 2 =
        // 0.75; the horizontal line below multiplies by ratio instead.
        manager.verticalSizes[1] = 1.0 - ((1.0 - manager.verticalSizes[0]) * manager.initialSize / manager.ratio);
        manager.horizontalSizes[0] = 1.0 - ((1.0 - manager.horizontalSizes[1]) * manager.ratio * manager.initialSize);

        // also react on size change
        manager.updateSizeForOrientation();
    }


}
