/*
 * Stores a new SurfaceTexture on the listener's preview, then asks the preview's session to create
 * its preview session.
 */
package com.microblink.secured;

import android.graphics.SurfaceTexture;

class SetSurfaceTextureTask implements Runnable {

    final SurfaceTextureListenerImpl listener;
    final SurfaceTexture surfaceTexture;

    SetSurfaceTextureTask(final SurfaceTextureListenerImpl listener, final SurfaceTexture surfaceTexture) {
        this.listener = listener;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void run() {
        // The texture is assigned first so it is on the preview before createPreviewSession runs.
        // The sessionCallback must be a SessionCallback, or the cast throws.
        listener.preview.surfaceTexture = surfaceTexture;
        ((SessionCallback)listener.preview.sessionCallback).session.createPreviewSession();
    }
}
