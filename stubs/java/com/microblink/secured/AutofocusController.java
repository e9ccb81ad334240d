/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.Rect;
import com.microblink.view.CameraEventsListener;

public class AutofocusController {
    public boolean idle;
    public Rect[] source;
    public CameraEventsListener callback;
    public Object moving;
}
