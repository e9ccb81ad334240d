/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.metadata.glare;

public interface GlareCallback {
    void onGlare(boolean hasGlare);
}
