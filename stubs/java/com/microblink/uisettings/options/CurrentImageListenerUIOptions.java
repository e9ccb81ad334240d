/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

import com.microblink.image.CurrentImageListener;

public interface CurrentImageListenerUIOptions {
    void setCurrentImageListener(CurrentImageListener listener);

    CurrentImageListener getCurrentImageListener();
}
