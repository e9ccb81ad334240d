/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry;

import android.animation.TypeEvaluator;

/** Moves each corner of a quad a fraction of the way to the other quad's corner. */
public class QuadrangleEvaluator implements TypeEvaluator<Quadrilateral> {

    private static Point between(Point from, Point to, float fraction) {
        return new Point(from.getX() + (to.getX() - from.getX()) * fraction, from.getY() + (to.getY() - from.getY()) * fraction);
    }

    @Override
    public Quadrilateral evaluate(float fraction, Quadrilateral from, Quadrilateral to) {
        return new Quadrilateral(between(from.getUpperLeft(), to.getUpperLeft(), fraction),
                between(from.getUpperRight(), to.getUpperRight(), fraction),
                between(from.getLowerLeft(), to.getLowerLeft(), fraction),
                between(from.getLowerRight(), to.getLowerRight(), fraction));
    }
}
