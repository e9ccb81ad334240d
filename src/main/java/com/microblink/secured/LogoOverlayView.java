/*
 * Draws a logo mark and logo text over a transparent view at a random height each time it is
 * drawn, inside margins of 11 percent of the view size.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.util.Log;

public class LogoOverlayView extends View {

    private float logoY = -1f;
    private double horizontalMarginRatio = 0.11;
    private double verticalMarginRatio = 0.11;

    private int mWidth   = -1;
    private int mHeight  = -1;
    private int marginTop = -1;
    private int mLeft = -1;

    LogoDrawable mLogo 				= new LogoDrawable();
	LogoRenderer mText    				= new LogoRenderer();

    private Paint mTextPaint;

	public LogoOverlayView(final Context context, final AttributeSet set) {
		super(context, set);

		setBackgroundColor(Color.TRANSPARENT);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xff48b2e8);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
        if (mWidth == -1) {
            mWidth = getWidth();
        }
        if (mHeight == -1) {
            mHeight = getHeight();
        }

        // For a 1000x500 view: width 890, height 445, marginTop 27, mLeft 55.
        final int width = (int) (mWidth * (1 - horizontalMarginRatio));
        final int height = (int) (mHeight * (1 - verticalMarginRatio));
        marginTop = (mHeight - height) / 2;
        mLeft = (mWidth - width) / 2;

        float logoWidth = 0.5f * width;
        // Continuing the example: logoWidth 445 gives logoHeight about 46.4, a square of about
        // 92.8, a gap of 44.5 and a total width of about 582.3, so logoX is about 153.9.
        float logoHeight = (logoWidth * 226) / 2168f;
        float logoSquareSize = logoHeight * 2;
        float logoMargin = logoWidth / 10;
        float totalLogoWidth = logoSquareSize + logoMargin + logoWidth;
        float logoX = (width - totalLogoWidth) / 2;
        // logoYMax keeps the square inside the margin box; in the example the top falls between 27
        // and about 379.2.
        float logoYMax = height - logoSquareSize;
        float randomLogoY = logoYMax * (float) Math.random() + marginTop;
        mLogo.draw(canvas, (int) (logoX + mLeft), (int) randomLogoY, (int) logoSquareSize, (int) logoSquareSize);
        // The text sits right of the square and gap and is offset down by one logoHeight, half the
        // square's height.
        mText.drawLogo(canvas, (int) (logoX + mLeft + logoSquareSize + logoMargin), (int) (randomLogoY + logoHeight), (int) logoWidth, (int) logoHeight);

        logoY = randomLogoY;
	}

	@Override
	protected void onLayout(final boolean changed, int l, int t, int r, int b) {
        // Re-reading the size on every layout lets onDraw use the current dimensions after a
        // resize.
        mWidth = getWidth();
        mHeight = getHeight();
        Log.v(this, "LogoOverlayView layouting to size: {}x{}", mWidth, mHeight);
    }
}
