/*
 * Restarts the quad view's morph animation. It cancels any running animator, then builds a
 * ValueAnimator that interpolates quadrangles from mCurrent to mTarget over animationDuration with
 * accelerate-decelerate easing. It registers the view for frame updates and mAnimatorListener for
 * start and end callbacks.
 */
package com.microblink.view.viewfinder.quadview;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.microblink.geometry.QuadrangleEvaluator;
import com.microblink.util.Log;

/**
 * Runnable used by quad view for starting the animation.
 */
class QuadAnimationStarter implements Runnable {

    final MovableQuadView quadView;

    QuadAnimationStarter(final MovableQuadView quadView) {
        this.quadView = quadView;
    }

    @Override
    public void run() {
        Log.d(quadView, "Starting quad animation");
        // Cancelling first stops two animators from both updating the view; the cancel also
        // reaches the old listener as onAnimationCancel.
        if (quadView.mAnimation != null) {
            quadView.mAnimation.cancel();
        }
        quadView.mAnimation = ValueAnimator.ofObject(new QuadrangleEvaluator(), quadView.mCurrent, quadView.mTarget);
        quadView.mAnimation.setDuration(quadView.animationDuration);
        quadView.mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        quadView.mAnimation.addUpdateListener(quadView);
        quadView.mAnimation.addListener(quadView.mAnimatorListener);
        quadView.mAnimation.start();
    }

}
