/*
 * Drives a pulse made of three float values that callers read through the getters. Four value
 * animators play together; each one writes one field and calls postInvalidate on the view given to
 * the constructor, so that view redraws. The start method runs the set unless it is already
 * running. The cancel method stops the set and puts the values back to their resting state.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Helper class that encapsulates functionality needed
 * for animating / pulsating card region.
 */
class PulseAnimator {

    private final AnimatorSet animatorSet;

    /**
     * Resting values are zero alpha, zero glow and full scale; resetValues restores exactly these.
     */
    private float pulseAlpha = 0f;
    private float pulseGlow = 0f;
    private float pulseScale = 1f;

    PulseAnimator(final View animatorParent) {
        // Timeline in milliseconds: alpha rises from 0 to 1 during 0 to 333, holds at 1, then
        // falls back to 0 from 667 to 1167.
        final ValueAnimator pulseInAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(333);
        pulseInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (float)animation.getAnimatedValue();
                animatorParent.postInvalidate();
            }
        });

        final ValueAnimator pulseOutAnim = ValueAnimator.ofFloat(1f, 0f).setDuration(500);
        pulseOutAnim.setStartDelay(667);
        pulseOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (float)animation.getAnimatedValue();
                animatorParent.postInvalidate();
            }
        });

        // Glow rises from 0 to 1 while scale shrinks from 1 to 0.5; both run from 333 to 1166 with
        // the same easing.
        final ValueAnimator pulseInScaleAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(833);
        pulseInScaleAnim.setStartDelay(333);
        pulseInScaleAnim.setInterpolator(new FastOutSlowInInterpolator());
        pulseInScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseGlow = (float)animation.getAnimatedValue();
                animatorParent.postInvalidate();
            }
        });

        final ValueAnimator pulseScaleAnim = ValueAnimator.ofFloat(1f, 0.5f).setDuration(833);
        pulseScaleAnim.setStartDelay(333);
        pulseScaleAnim.setInterpolator(new FastOutSlowInInterpolator());
        pulseScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseScale = (float)animation.getAnimatedValue();
                animatorParent.postInvalidate();
            }
        });

        animatorSet = new AnimatorSet();
        // The set starts all four animators at once, so the start delays alone set the order, and
        // one pulse lasts about 1167 ms.
        animatorSet.playTogether(pulseInAnim, pulseOutAnim, pulseInScaleAnim, pulseScaleAnim);
    }


    void resetValues() {
        pulseAlpha = 0f;
        pulseGlow = 0f;
        pulseScale = 1f;
    }


    void cancel() {
        // The values are reset after cancel, because cancel leaves the fields at their last
        // animated values.
        animatorSet.cancel();
        resetValues();
    }


    boolean isStarted() {
        return animatorSet.isStarted();
    }


    float getPulseAlpha() {
        return pulseAlpha;
    }


    float getPulseScale() {
        return pulseScale;
    }


    float getPulseGlow() {
        return pulseGlow;
    }


    void start() {
        // A second start while the set is running is ignored, so the pulse does not restart.
        if (animatorSet.isRunning()) return;
        animatorSet.start();
    }

    void addAnimationEndListener(final AnimationEndListener listener) {
        animatorSet.addListener(listener);
    }
}
