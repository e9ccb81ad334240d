/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface ScanInstructionsUIOptions {
    default void setTorchOnIconResourceID(int a0) {}
    default void setTorchOffIconResourceID(int a0) {}
    default void setSecondSideInstructionsResourceID(int a0) {}
    default void setSecondSideInstructions(String a0) {}
    default void setFirstSideInstructionsResourceID(int a0) {}
    default void setFirstSideInstructions(String a0) {}
    default void setBackIconResourceID(int a0) {}
    default int getTorchOnIconResourceID() { return 0; }
    default int getTorchOffIconResourceID() { return 0; }
    default Object getTargetActivity() { return null; }
    default int getSecondSideInstructionsResourceID() { return 0; }
    default Object getSecondSideInstructions() { return null; }
    default int getFirstSideInstructionsResourceID() { return 0; }
    default Object getFirstSideInstructions() { return null; }
    default int getBackIconResourceID() { return 0; }
}
