/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The frame a document is placed in. */
public class ViewfinderShapeView extends View {
    public ViewfinderShapeView(Context context) {
        super(context);
    }

    public ViewfinderShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
