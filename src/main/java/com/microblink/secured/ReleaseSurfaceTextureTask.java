/*
 * Releases the preview's SurfaceTexture if one is set and clears the field, so running the task
 * again does nothing.
 */
package com.microblink.secured;

import com.microblink.util.Log;

class ReleaseSurfaceTextureTask implements Runnable {

    final PreviewView preview;

    ReleaseSurfaceTextureTask(final PreviewView preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        if (preview.surfaceTexture != null) {
            Log.i(this, "Releasing SurfaceTexture");
            preview.surfaceTexture.release();
            preview.surfaceTexture = null;
        }
    }
}
