/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class PreviewSize {
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
