/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.view.View;

public class FlipManager {
    public FlipManager(View a0) {}
    public long flipToBackSide() { return 0; }
    public long getFlipDurationMs() { return 0; }
}
