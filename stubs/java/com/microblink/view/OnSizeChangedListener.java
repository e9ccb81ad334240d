/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.view;

public interface OnSizeChangedListener {
    void onSizeChanged(int a0, int a1);
}
