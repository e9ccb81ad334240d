/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface SplashScreenUIOptions {
    void setSplashScreenLayoutResourceID(int layoutResourceID);

    int getSplashScreenLayoutResourceID();
}
