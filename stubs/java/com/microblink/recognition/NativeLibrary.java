/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.recognition;

/** The SDK's native recognition engine, which is not rebuilt and so never loaded. */
public class NativeLibrary {
    public static final String[] libraryNames = {"BlinkID"};

    public static boolean isLoaded() {
        return false;
    }
}
