/*
 * Plays a two-stage card flip on one ImageView. The front picture runs the first inflated
 * animator, and when that ends, a listener swaps in the back picture and runs the second animator.
 * The flipAnimator field holds the stage started most recently, and that stage is the one cancel
 * stops; before the first start the field is null, and cancel then does nothing.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

/**
 * Helper class that encapsulates functionality needed
 * for animating detected card front and back
 */
class CardFlipAnimator implements CardAnimator {
    private AnimatorSet flipAnimator;

    @Override
    public void cancel() {
        if (flipAnimator != null) {
            // Listeners are removed before end is called, because end fires onAnimationEnd, which
            // would otherwise start the second stage during a cancel.
            flipAnimator.removeAllListeners();
            flipAnimator.end();
            flipAnimator.cancel();
        }
    }

    @Override
    public void start(final ImageView cardFlipImageView) {
        final Context context = cardFlipImageView.getContext();
        cardFlipImageView.setVisibility(View.VISIBLE);
        cardFlipImageView.setImageResource(R.drawable.mb_card_front);

        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.mb_card_flip_blinkid_1);
        flipAnimator.setTarget(cardFlipImageView);
        flipAnimator.start();
        flipAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                flipAnimator.removeAllListeners();
                cardFlipImageView.setImageResource(R.drawable.mb_card_back);

                flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                        R.animator.mb_card_flip_blinkid_2);
                flipAnimator.setTarget(cardFlipImageView);
                flipAnimator.start();
            }
        });
    }
}
