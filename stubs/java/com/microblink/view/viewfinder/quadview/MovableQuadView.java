/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.quadview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.microblink.geometry.Quadrilateral;
import com.microblink.secured.QuadDrawer;
import com.microblink.view.OnSizeChangedListener;

/** The quad that marks where a document was found; it moves from mCurrent towards mTarget. */
public class MovableQuadView extends View implements ValueAnimator.AnimatorUpdateListener {
    public Animator.AnimatorListener mAnimatorListener;
    public long animationDuration;
    public Quadrilateral mTarget;
    public Quadrilateral mCurrent;
    public ValueAnimator mAnimation;
    public UnnamedQuadAnimationCallback animationCallback;
    private QuadDrawer quadDrawer;
    private double quadWidth;
    private OnSizeChangedListener onSizeChangedListener;

    public MovableQuadView(Context context) {
        super(context);
    }

    /**
     * Height and host orientation are ignored here and no onDraw is defined, so this view draws no
     * quad, unlike the SDK view, which draws the quad through its QuadDrawer.
     */
    public MovableQuadView(Context context, QuadDrawer quadDrawer, double width, double height, int hostActivityOrientation) {
        super(context);
        this.quadDrawer = quadDrawer;
        this.quadWidth = width;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mCurrent = (Quadrilateral) animation.getAnimatedValue();
        invalidate();
    }

    public void setMovable(boolean movable) {
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h);
        }
    }

    public QuadDrawer getQuadDrawer() {
        return quadDrawer;
    }

    public void setQuadSize(double width, double height) {
        this.quadWidth = width;
        invalidate();
    }

    public double getQuadWidth() {
        return quadWidth;
    }

    public void setHostActivityOrientation(int orientation) {
    }
}
