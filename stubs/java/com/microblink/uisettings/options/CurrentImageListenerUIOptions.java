/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import com.microblink.image.CurrentImageListener;

public interface CurrentImageListenerUIOptions {
    default void setCurrentImageListener(CurrentImageListener a0) {}
    default CurrentImageListener getCurrentImageListener() { return null; }
}
