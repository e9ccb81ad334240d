/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The square mark beside the wordmark. */
public class LogoDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LogoDrawable() {
        paint.setColor(0xff48b2e8);
    }

    public void draw(Canvas canvas, int left, int top, int width, int height) {
        canvas.drawRect(left, top, left + width, top + height, paint);
    }
}
