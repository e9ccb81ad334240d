/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewfinderAnimationUtil {
    /** Fades the splash and its text and icon out, then runs the hide action. */
    public static Animator createSplashAnimation(long duration, final Runnable hideAction, final UnnamedSplashView splashView,
                                                 final View textView, final View imageView) {
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
        fade.setDuration(duration);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                splashView.setInnerAlpha(0.67f * alpha);
                textView.setAlpha(alpha);
                imageView.setAlpha(alpha);
            }
        });
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideAction.run();
            }
        });
        return fade;
    }
}
