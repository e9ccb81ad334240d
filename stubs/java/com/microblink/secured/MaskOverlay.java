/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.Canvas;
import com.microblink.geometry.Quadrilateral;

public interface MaskOverlay {
    void drawMask(Quadrilateral a0, Canvas a1);
    Object getPaint();
}
