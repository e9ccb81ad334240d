/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface HighResSuccessFrameCaptureUIOptions {
    default void enableHighResSuccessFrameCapture(boolean a0) {}
    default boolean isHighResSuccessFrameCaptureEnabled() { return false; }
}
