/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.managers;

import android.animation.Animator;

public class ViewfinderAnimationUtil {
    public static Animator createSplashAnimation(long a0, OverlayHideRunnable a1, Object a2, Object a3, Object a4) { return null; }
}
