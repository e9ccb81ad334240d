/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry;

import android.graphics.RectF;

public class Rectangle {
    public static RectF toRectF() { return null; }
    public Rectangle(float a0, float a1, float a2, float a3) {}
}
