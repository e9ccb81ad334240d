/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.quadview;

public interface UnnamedQuadAnimationCallback {
    void onAnimationStart();
    void onAnimationEnd();
}
