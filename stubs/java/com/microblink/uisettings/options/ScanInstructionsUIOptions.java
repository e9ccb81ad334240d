/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings.options;

public interface ScanInstructionsUIOptions {
    void setFirstSideInstructions(String instructions);

    String getFirstSideInstructions();

    void setFirstSideInstructionsResourceID(int resourceId);

    int getFirstSideInstructionsResourceID();

    void setSecondSideInstructions(String instructions);

    String getSecondSideInstructions();

    void setSecondSideInstructionsResourceID(int resourceId);

    int getSecondSideInstructionsResourceID();
}
