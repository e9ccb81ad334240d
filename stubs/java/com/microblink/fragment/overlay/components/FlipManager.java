/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.animation.ObjectAnimator;
import android.view.View;

/** Turns the card picture over when the other side is to be scanned. */
public class FlipManager {
    private static final long FLIP_DURATION_MS = 600;
    private final View card;

    public FlipManager(View card) {
        this.card = card;
    }

    /** Starts the flip and says how long it takes. */
    public long flipToBackSide() {
        ObjectAnimator.ofFloat(card, View.ROTATION_Y, 0f, 180f).setDuration(FLIP_DURATION_MS).start();
        return FLIP_DURATION_MS;
    }

    public long getFlipDurationMs() {
        return FLIP_DURATION_MS;
    }
}
