/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import com.microblink.image.DebugImageListener;

public interface DebugImageListenerUIOptions {
    void setDebugImageListener(DebugImageListener listener);

    DebugImageListener getDebugImageListener();
}
