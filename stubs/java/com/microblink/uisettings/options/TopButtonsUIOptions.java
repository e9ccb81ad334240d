/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface TopButtonsUIOptions {
    void setBackIconResourceID(int resourceId);

    int getBackIconResourceID();

    void setTorchOnIconResourceID(int resourceId);

    int getTorchOnIconResourceID();

    void setTorchOffIconResourceID(int resourceId);

    int getTorchOffIconResourceID();
}
