/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder.points;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** Shows points the recognizer found, animating from one set to the next. */
public class PointSetView extends View implements ValueAnimator.AnimatorUpdateListener {
    public Object firstPointSet;
    public Object secondPointSet;
    public ValueAnimator mAnimation;
    PointSetPair current;

    public PointSetView(Context context) {
        super(context);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        current = (PointSetPair) animation.getAnimatedValue();
        invalidate();
    }

    public class PointSetPair {
        final Object first;
        final Object second;

        public PointSetPair(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    public class PointSetEvaluator implements TypeEvaluator<Object> {
        public PointSetEvaluator(Object reuse) {
        }

        @Override
        public Object evaluate(float fraction, Object start, Object end) {
            return fraction < 0.5f ? start : end;
        }
    }
}
