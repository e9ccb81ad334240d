/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry;

import android.animation.TypeEvaluator;

public class QuadrangleEvaluator implements TypeEvaluator<Object> {
    public Object evaluate(float f, Object a, Object b) { return null; }
}
