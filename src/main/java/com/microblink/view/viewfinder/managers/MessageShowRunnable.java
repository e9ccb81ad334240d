/*
 * Shows a status message through the manager's views. It sets the image and the text, makes both
 * visible, tints the splash view's inner area with the colour resource at 0.67 alpha, and makes
 * the text and image fully opaque. It changes views directly, so it has to run on the UI thread.
 */
package com.microblink.view.viewfinder.managers;

import android.view.View;

import androidx.core.content.ContextCompat;

class MessageShowRunnable implements Runnable {

    final DocumentViewfinderManager manager;
    final int imageResId;
    final CharSequence message;
    /**
     * A colour resource id, turned into an actual colour only when run() executes, using the
     * splash view's context.
     */
    final int colorResId;

    MessageShowRunnable(DocumentViewfinderManager manager, int imageResId, CharSequence message, int colorResId) {
        this.manager = manager;
        this.imageResId = imageResId;
        this.message = message;
        this.colorResId = colorResId;
    }

    @Override
    public void run() {
        manager.imageView.setImageResource(imageResId);
        manager.textView.setText(message);

        manager.textView.setVisibility(View.VISIBLE);
        manager.imageView.setVisibility(View.VISIBLE);

        manager.splashView.setInnerColor(ContextCompat.getColor(manager.splashView.getContext(), colorResId));
        manager.splashView.setInnerAlpha(0.67f);
        // Sets the alpha back to fully opaque, so the message is visible whatever alpha the views
        // had before.
        manager.textView.setAlpha(1f);
        manager.imageView.setAlpha(1f);
    }
}
