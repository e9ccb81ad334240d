/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.debug;

import com.microblink.metadata.MetadataCallbacks;
import android.view.ViewGroup;

public class DebugViewHandler {
    public void initialize(Object a0, ViewGroup a1, MetadataCallbacks a2) {}
}
