/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import com.microblink.view.CameraEventsListener;
import android.graphics.Rect;

public class AutofocusController {
    public boolean idle;
    public Rect[] source;
    public CameraEventsListener callback;
    public Object moving;
}
