/*
 * Shades the canvas around a quadrilateral with one translucent paint by drawing four filled
 * paths, one per side of the quad. Each path joins two adjacent quad corners through two canvas
 * corners. The single Paint is returned by getPaint, so changes made through it affect every later
 * drawMask call.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.microblink.geometry.Quadrilateral;

public class QuadrilateralMaskOverlay implements MaskOverlay {

    private Paint mPaint = null;

    public QuadrilateralMaskOverlay() {
        mPaint = new Paint();
        // Alpha 100 of 255 keeps the shading partly see-through.
        mPaint.setAlpha(100);
    }

    @Override
    public Paint getPaint() {
        return mPaint;
    }

    @Override
    public void drawMask(Quadrilateral quad, Canvas canvas) {
        final Paint paint = mPaint;

        // The path is filled with the paint's style, which closes it back to the start. For
        // example, on a 1000x800 canvas it runs upper-left, (1000, 0), (0, 0), upper-right.
        final Path upPath = new Path();
        upPath.moveTo((float) quad.getUpperLeft().getX(), (float) quad.getUpperLeft().getY());
        upPath.lineTo(canvas.getWidth(), 0);
        upPath.lineTo(0, 0);
        upPath.lineTo((float) quad.getUpperRight().getX(), (float) quad.getUpperRight().getY());
        canvas.drawPath(upPath, paint);

        // The right region joins upper-right and lower-right through canvas corners (0, 0) and (0,
        // height).
        final Path rightPath = new Path();
        rightPath.moveTo((float) quad.getUpperRight().getX(), (float) quad.getUpperRight().getY());
        rightPath.lineTo(0, 0);
        rightPath.lineTo(0, canvas.getHeight());
        rightPath.lineTo((float) quad.getLowerRight().getX(), (float) quad.getLowerRight().getY());
        canvas.drawPath(rightPath, paint);

        // The lower region joins lower-right and lower-left through (0, height) and (width,
        // height).
        final Path downPath = new Path();
        downPath.moveTo((float) quad.getLowerRight().getX(), (float) quad.getLowerRight().getY());
        downPath.lineTo(0, canvas.getHeight());
        downPath.lineTo(canvas.getWidth(), canvas.getHeight());
        downPath.lineTo((float) quad.getLowerLeft().getX(), (float) quad.getLowerLeft().getY());
        canvas.drawPath(downPath, paint);

        // The left region joins lower-left and upper-left through (width, height) and (width, 0).
        final Path leftPath = new Path();
        leftPath.moveTo((float) quad.getLowerLeft().getX(), (float) quad.getLowerLeft().getY());
        leftPath.lineTo(canvas.getWidth(), canvas.getHeight());
        leftPath.lineTo(canvas.getWidth(), 0);
        leftPath.lineTo((float) quad.getUpperLeft().getX(), (float) quad.getUpperLeft().getY());
        canvas.drawPath(leftPath, paint);
        
    }
}
