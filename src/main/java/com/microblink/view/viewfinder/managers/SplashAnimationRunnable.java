/*
 * Starts a splash animation of the given duration over the manager's splash, text and image views.
 * The animation is handed an OverlayHideRunnable bound to this object, so the hide step can reach
 * the manager and the end action once the animation is over.
 */
package com.microblink.view.viewfinder.managers;

class SplashAnimationRunnable implements Runnable {

    final DocumentViewfinderManager manager;
    final Runnable endAction;
    final long duration;


    SplashAnimationRunnable(DocumentViewfinderManager manager, long duration, Runnable endAction) {
        this.manager = manager;
        this.duration = duration;
        this.endAction = endAction;
    }

    @Override
    public void run() {
        // A new animation is built and started on every run; this runnable keeps no reference to
        // it.
        ViewfinderAnimationUtil.createSplashAnimation(duration,
                new OverlayHideRunnable(SplashAnimationRunnable.this), manager.splashView, manager.textView, manager.imageView)
                .start();
    }
}
