/*
 * Runs when a splash animation finishes. It clears the splash view's inner alpha and hides the
 * text and image; INVISIBLE keeps their layout space. Then it runs the owner's end action, if
 * there is one.
 */
package com.microblink.view.viewfinder.managers;

import android.view.View;

class OverlayHideRunnable implements Runnable {

    final SplashAnimationRunnable owner;

    OverlayHideRunnable(SplashAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.splashView.setInnerAlpha(0f);

        owner.manager.imageView.setVisibility(View.INVISIBLE);
        owner.manager.textView.setVisibility(View.INVISIBLE);

        // The end action is optional; when it is null, hiding the overlay is the only effect.
        if (owner.endAction != null) {
            owner.endAction.run();
        }
    }
}
