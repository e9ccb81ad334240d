/*
 * Turns animator lifecycle events into the view's animationCallback start and end notifications,
 * and does nothing while no callback is set. A cancel is reported as an end, and a repeat is
 * reported as an end followed by a new start. Callers therefore only ever see start and end pairs.
 */
package com.microblink.view.viewfinder.quadview;

import android.animation.Animator;

/**
 * Animator listener for MovableQuadView. Used for animation callback purposes.
 */
class QuadAnimatorListener implements Animator.AnimatorListener {

    final MovableQuadView quadView;

    QuadAnimatorListener(final MovableQuadView quadView) {
        this.quadView = quadView;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        if (quadView.animationCallback != null) {
            quadView.animationCallback.onAnimationStart();
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (quadView.animationCallback != null) {
            quadView.animationCallback.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // A cancelled animation still closes its start and end pair.
        if (quadView.animationCallback != null) {
            quadView.animationCallback.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        if (quadView.animationCallback != null) {
            // Each repeat ends the previous cycle before starting the next.
            quadView.animationCallback.onAnimationEnd();
            quadView.animationCallback.onAnimationStart();
        }
    }
}
