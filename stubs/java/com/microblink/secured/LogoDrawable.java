/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.Canvas;

public class LogoDrawable {
    public void draw(Canvas a0, int a1, int a2, int a3, int a4) {}
}
