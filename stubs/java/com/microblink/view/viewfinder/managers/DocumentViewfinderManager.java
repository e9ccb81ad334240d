/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.managers;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

/** Shows a message with an icon over the viewfinder, on a splash that fades away. */
public class DocumentViewfinderManager {
    public final ImageView imageView;
    public final TextView textView;
    public final UnnamedSplashView splashView;

    public DocumentViewfinderManager(ViewfinderShapeView viewfinder, TextView textView, ImageView imageView) {
        this.imageView = imageView;
        this.textView = textView;
        splashView = new UnnamedSplashView(viewfinder.getContext());
        splashView.setInnerAlpha(0f);
        if (viewfinder.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewfinder.getParent();
            parent.addView(splashView, parent.indexOfChild(viewfinder) + 1, viewfinder.getLayoutParams());
        }
    }

    public void showSplashScreen(CharSequence message, int imageResId, int colorResId) {
        splashView.post(new MessageShowRunnable(this, imageResId, message, colorResId));
    }

    /** Fades the splash out over the duration, after the delay, then runs the end action. */
    public void clearSplashScreen(long delayMs, long durationMs, Runnable endAction) {
        splashView.postDelayed(new SplashAnimationRunnable(this, durationMs, endAction), delayMs);
    }
}
