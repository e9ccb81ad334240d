/*
 * Keeps a movable quad view sized to match the device orientation. The constructor builds a
 * MovableQuadView whose QuadDrawer holds an IdQuadTransformer set to the host screen orientation.
 * It starts the quad at the vertical sizes and registers this manager for orientation changes on
 * the parent. On each change, the new orientation is stored in the transformer first, because
 * updateSizeForOrientation reads the orientation back from there to choose the vertical or
 * horizontal sizes. setInitialHostActivityOrientation updates the view and the transformer but
 * does not resize the quad.
 */
package com.microblink.view.viewfinder.quadview;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.microblink.geometry.quadTransform.IdQuadTransformer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;
import com.microblink.secured.DeviceSecurity;
import com.microblink.secured.QuadDrawer;
import com.microblink.view.recognition.RecognizerRunnerView;

public class OrientationAwareQuadManager extends QuadViewManager implements OrientationChangeListener {
    Context mContext;
    /**
     * The width and height pair used when the orientation is vertical; the constructor sets both
     * entries to largeSize, and horizontalSizes likewise holds smallSize twice.
     */
    double[] verticalSizes;
    double[] horizontalSizes;
    double initialSize;


    double ratio = 1.0f;

    public OrientationAwareQuadManager(double ratio, double smallSize, double largeSize, RecognizerRunnerView parent) {
        super();
        initialSize = ratio;
        verticalSizes = new double[] {largeSize, largeSize};
        horizontalSizes = new double[] {smallSize, smallSize};
        mContext = parent.getContext();
        // The host orientation is read only once here; later changes reach this manager through
        // onOrientationChange.
        int hostScreenOrientation = parent.getHostScreenOrientation();
        movableQuadView = new MovableQuadView(
                mContext,
                new QuadDrawer(new IdQuadTransformer(0.0f, orientationForScreenOrientation(hostScreenOrientation)), mContext),
                verticalSizes[0],
                verticalSizes[1],
                hostScreenOrientation);

        movableQuadView.setMovable(true);
        movableQuadView.setOnSizeChangedListener(new QuadSizeChangeListener(this));
        // From now on the parent calls onOrientationChange on this manager, which resizes the
        // quad.
        parent.addOrientationChangeListener(this);
    }

    /**
     * Maps the fixed ActivityInfo screen orientations onto device orientations; for example,
     * SCREEN_ORIENTATION_LANDSCAPE becomes LANDSCAPE_RIGHT, and any other value, such as a
     * sensor-driven one, becomes UNKNOWN.
     */
    private Orientation orientationForScreenOrientation(int screenOrientation) {
        switch (screenOrientation)
        {

            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return Orientation.ORIENTATION_PORTRAIT;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return Orientation.ORIENTATION_PORTRAIT_UPSIDE;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return Orientation.ORIENTATION_LANDSCAPE_LEFT;
            default:
                return Orientation.ORIENTATION_UNKNOWN;
        }
    }

    final void updateSizeForOrientation() {
        // These casts rely on the drawer and transformer created in the constructor; a different
        // drawer or transformer would throw ClassCastException.
        IdQuadTransformer transform = (IdQuadTransformer) ((QuadDrawer) movableQuadView.getQuadDrawer()).getQuadTransformer();

        Orientation orientation = transform.getCurrentOrientation();

        // On devices that DeviceSecurity does not report as landscape, each size pair is passed in
        // reverse index order.
        if (!DeviceSecurity.isLandscapeDevice(mContext)) {
            if (orientation.isVertical()) {
                movableQuadView.setQuadSize(verticalSizes[1], verticalSizes[0]);
            } else {
                movableQuadView.setQuadSize(horizontalSizes[1], horizontalSizes[0]);
            }
        } else {
            if (orientation.isVertical()) {
                movableQuadView.setQuadSize(verticalSizes[0], verticalSizes[1]);
            } else {
                movableQuadView.setQuadSize(horizontalSizes[0], horizontalSizes[1]);
            }
        }
    }

    @Override
    public void onOrientationChange(Orientation newOrientation) {
        IdQuadTransformer transform = (IdQuadTransformer) ((QuadDrawer) movableQuadView.getQuadDrawer()).getQuadTransformer();
        // The transformer must hold the new orientation before the resize, because
        // updateSizeForOrientation reads it from there.
        transform.setOrientation(newOrientation);
        updateSizeForOrientation();
    }

    @Override
    public void setInitialHostActivityOrientation(int hostActivityOrientation) {
        // Only the orientation state is updated here; the quad keeps its size until the next
        // orientation change.
        movableQuadView.setHostActivityOrientation(hostActivityOrientation);
        Orientation orientation = orientationForScreenOrientation(hostActivityOrientation);

        IdQuadTransformer transform = (IdQuadTransformer) ((QuadDrawer) movableQuadView.getQuadDrawer()).getQuadTransformer();
        transform.setOrientation(orientation);
    }
}
