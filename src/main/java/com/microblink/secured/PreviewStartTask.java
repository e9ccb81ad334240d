package com.microblink.secured;

/**
 * Runs the listener's startPreview as a Runnable, holding only that listener.
 */
class PreviewStartTask implements Runnable {

    final SurfaceTextureListenerImpl listener;

    PreviewStartTask(final SurfaceTextureListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.startPreview();
    }
}
