/*
 * Animates a PointSetView between its two point sets. It cancels any animation the view already
 * holds, then builds a ValueAnimator that runs from the pair (first, second) to the swapped pair
 * (second, first), using the view's PointSetEvaluator. The animation lasts 250 ms with
 * accelerate-decelerate easing, and the view itself receives each update.
 */
package com.microblink.view.viewfinder.points;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

class PointsAnimationRunnable implements Runnable {

    final PointSetView pointSetView;


    PointsAnimationRunnable(PointSetView pointSetView) {
        this.pointSetView = pointSetView;
    }

    @Override
    public void run() {
        // The animator is stored on the view, so cancelling the previous one stops two animations
        // from sending values to the same view.
        if (pointSetView.mAnimation != null) {
            pointSetView.mAnimation.cancel();
        }
        // animate from the pair of point sets to the same pair swapped
        pointSetView.mAnimation = ValueAnimator.ofObject(
                pointSetView.new PointSetEvaluator(null),
                pointSetView.new PointSetPair(pointSetView.firstPointSet,
                        pointSetView.secondPointSet),
                pointSetView.new PointSetPair(pointSetView.secondPointSet,
                        pointSetView.firstPointSet)
        );
        // Each swap animation lasts 250 milliseconds.
        pointSetView.mAnimation.setDuration(250L);
        pointSetView.mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The view is registered as the update listener, so it receives every interpolated
        // PointSetPair and can redraw from it.
        pointSetView.mAnimation.addUpdateListener(pointSetView);
        pointSetView.mAnimation.start();
    }
}
