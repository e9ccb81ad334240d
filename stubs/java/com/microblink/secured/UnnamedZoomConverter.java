/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public interface UnnamedZoomConverter {
    float convert(float zoomLevel);
}
