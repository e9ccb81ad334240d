/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.managers;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** The splash drawn inside the viewfinder between the sides of a document. */
public class UnnamedSplashView extends View {
    private int innerColor;

    public UnnamedSplashView(Context context) {
        super(context);
    }

    public void setInnerAlpha(float alpha) {
        setAlpha(alpha);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(innerColor);
    }
}
