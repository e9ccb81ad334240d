/*
 * Stores a new preview texture and its dimensions on a PreviewView, then notifies the view's
 * listener.
 */
package com.microblink.secured;

import android.graphics.SurfaceTexture;

class SurfaceTextureUpdater implements Runnable {
    final PreviewView view;
    final SurfaceTexture texture;
    final int width;
    final int height;

    SurfaceTextureUpdater(PreviewView view, SurfaceTexture texture, int width, int height) {
        this.view = view;
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The fields are set before the notification so the listener sees the new texture and
        // size; the listener must be a PreviewCallback or the cast fails.
        view.surfaceTexture = texture;
        view.mWidth = width;
        view.mHeight = height;

        ((PreviewCallback) view.listener).onSurfaceUpdated();
    }
}
