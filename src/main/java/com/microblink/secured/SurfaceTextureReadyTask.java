/*
 * Runnable that delivers a newly available surface texture and its size to a texture preview, then
 * signals readiness through the preview's callback.
 */
package com.microblink.secured;

import android.graphics.SurfaceTexture;

class SurfaceTextureReadyTask implements Runnable {

    final int width;
    final int height;
    final SurfaceTexture texture;
    final TexturePreview previewView;


    SurfaceTextureReadyTask(TexturePreview previewView, SurfaceTexture texture, int width, int height) {
        this.previewView = previewView;
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The fields are assigned before the callback runs, so the ready handler reads the new
        // texture and size.
        previewView.surfaceTexture = this.texture;
        previewView.width = this.width;
        previewView.mHeight = this.height;
        ((SurfaceCallback)previewView.callback).onSurfaceReady();
    }

}
