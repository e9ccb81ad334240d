/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface SplashScreenUIOptions {
    default void setSplashScreenLayoutResourceID(int a0) {}
    default int getSplashScreenLayoutResourceID() { return 0; }
}
