package com.microblink.fragment.overlay.blinkid.reticleui;

import android.view.View;
import android.widget.ImageView;

/**
 * Simple card animator. Used to show front and back of the card.
 */
interface CardAnimator {

        /**
         * Start the card animation.
         * @param imageView imageview to use for card animation
         */
        void start(ImageView imageView);

        /**
         * Cancel card animation.
         */
        void cancel();

        /**
         * Empty card animator. Starting this animator hides the ImageView.
         */
        CardAnimator EMPTY = new CardAnimator() {
            // Null-object variant: start hides the view instead of animating. cancel does nothing
            // because nothing was started.
            @Override
            public void start(ImageView imageView) {
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void cancel() {
            }
        };
    }
