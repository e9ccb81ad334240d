/*
 * Detaches a surface holder callback from the preview surface's holder and clears that holder, as
 * a task for later execution.
 */
package com.microblink.secured;

import android.view.SurfaceHolder;

import com.microblink.util.Log;

class SurfaceCallbackRemover implements Runnable {
    final SurfaceHolderCallback owner;
    final SurfaceHolder.Callback callback;

    SurfaceCallbackRemover(SurfaceHolderCallback owner, SurfaceHolder.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // detach the callback and drop the surface holder of the preview surface
        if (owner.surface.surfaceHolder != null) {
            Log.i(this, "Removing callback from surface holder");
            owner.surface.surfaceHolder.removeCallback(callback);
            owner.surface.surfaceHolder = null;
        }
    }
}
