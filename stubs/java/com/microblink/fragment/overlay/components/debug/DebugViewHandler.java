/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.debug;

import android.view.ViewGroup;
import com.microblink.metadata.MetadataCallbacks;

public class DebugViewHandler {
    public void initialize(Object a0, ViewGroup a1, MetadataCallbacks a2) {}
}
