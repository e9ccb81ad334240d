/*
 * Draws a translucent overlay across the whole view with a transparent rectangular hole and an
 * L-shaped hook at each corner of the scan rectangle. The constructor reads the colours and hook
 * sizes from resources and sets up the paints. The setters only store the new values, which appear
 * on the next draw. onDraw draws everything into an offscreen bitmap so the CLEAR paint can cut
 * the hole out of the overlay alone, then copies that bitmap onto the view's canvas.
 */
package com.microblink.view.viewfinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.library.R;

import androidx.core.content.ContextCompat;

public class RectangleViewfinder extends View {

    /**
     * Starts as an empty Rect, so nothing is drawn until a rectangle with non-zero height is set;
     * setScanRect stores the caller's Rect reference, so later edits to that Rect show up on the
     * next draw.
     */
    private Rect scanRect;

    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint hookPaint = new Paint();

    /**
     * A stroke is centred on its line, so each hook is shifted inward by half the width to keep it
     * inside the hole; for example, a 4px stroke is offset by 2px.
     */
    private float hookHalfStroke;
    private int hookLengthVertical;
    private int hookLengthHorizontal;

    private int overlayColor;

    public RectangleViewfinder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        scanRect = new Rect();

        overlayColor = ContextCompat.getColor(context, R.color.mb_overlay_camera_translucent);
        hookLengthVertical = (int) context.getResources().getDimension(R.dimen.mb_hook_length_vertical);
        hookLengthHorizontal = (int) context.getResources().getDimension(R.dimen.mb_hook_length_horizontal);
        float hookStrokeWidth = context.getResources().getDimension(R.dimen.mb_hook_stroke_width);
        hookHalfStroke = hookStrokeWidth / 2f;
        int hookColor = ContextCompat.getColor(context, R.color.mb_hook_color);

        // CLEAR turns the destination pixels fully transparent, which is how the hole is cut
        // through the overlay.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        hookPaint.setStyle(Paint.Style.STROKE);
        hookPaint.setColor(hookColor);
        hookPaint.setStrokeWidth(hookStrokeWidth);
    }

    public RectangleViewfinder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleViewfinder(Context context) {
        this(context, null);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // With zero height, nothing is drawn at all, not even the overlay.
        if (scanRect.height() == 0) {
            return;
        }

        // A new ARGB bitmap is allocated on every draw, which is why the DrawAllocation lint
        // warning is suppressed; the transparent pixels cleared in it let whatever lies beneath
        // this view show through.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(bitmap);

        // overlay over whole canvas
        temp.drawColor(overlayColor);

        // draw hole in canvas for camera preview
        temp.drawRect(scanRect, clearPaint);

        // draw a nicer scan hook
        //   .  top-left
        temp.drawLine(scanRect.left, scanRect.top + hookHalfStroke, scanRect.left + hookLengthHorizontal, scanRect.top + hookHalfStroke, hookPaint);
        // The top-left vertical arm runs down the left edge for hookLengthVertical pixels, shifted
        // right by half the stroke.
        temp.drawLine(scanRect.left + hookHalfStroke, scanRect.top, scanRect.left + hookHalfStroke, scanRect.top + hookLengthVertical, hookPaint);

        //  . top-right
        temp.drawLine(scanRect.right - hookLengthHorizontal, scanRect.top + hookHalfStroke, scanRect.right - hookLengthHorizontal + hookLengthHorizontal, scanRect.top + hookHalfStroke, hookPaint);
        // The top-right vertical arm mirrors the left one, shifted left by half the stroke from
        // the right edge.
        temp.drawLine(scanRect.right - hookHalfStroke, scanRect.top, scanRect.right - hookHalfStroke, scanRect.top + hookLengthVertical, hookPaint);

        // . bottom-left
        temp.drawLine(scanRect.left, scanRect.bottom - hookHalfStroke, scanRect.left + hookLengthHorizontal, scanRect.bottom - hookHalfStroke, hookPaint);
        // This arm starts hookLengthVertical above the bottom edge and ends on it, because the
        // minus and plus terms cancel out.
        temp.drawLine(scanRect.left + hookHalfStroke, scanRect.bottom - hookLengthVertical, scanRect.left + hookHalfStroke, scanRect.bottom - hookLengthVertical + hookLengthVertical, hookPaint);

        // . bottom-right
        temp.drawLine(scanRect.right - hookLengthHorizontal, scanRect.bottom - hookHalfStroke, scanRect.right - hookLengthHorizontal + hookLengthHorizontal, scanRect.bottom - hookHalfStroke, hookPaint);
        // The bottom-right vertical arm ends exactly at scanRect.bottom, the same way as the
        // bottom-left one.
        temp.drawLine(scanRect.right - hookHalfStroke, scanRect.bottom - hookLengthVertical, scanRect.right - hookHalfStroke, scanRect.bottom - hookLengthVertical + hookLengthVertical, hookPaint);

        // The finished overlay is drawn at the origin with no paint, so it covers the whole view.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Changes the hook colour without redrawing; the new colour shows on the next onDraw.
     */
    public void setHookColor(int color) {
        hookPaint.setColor(color);
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
    }

    public void setScanRect(Rect scanRect) {
        this.scanRect = scanRect;
    }
}
