/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.content.Context;

import com.microblink.geometry.quadTransform.IdQuadTransformer;

/** Draws a quad through its transformer. */
public class QuadDrawer {
    private final IdQuadTransformer quadTransformer;

    public QuadDrawer(IdQuadTransformer quadTransformer, Context context) {
        this.quadTransformer = quadTransformer;
    }

    public IdQuadTransformer getQuadTransformer() {
        return quadTransformer;
    }
}
