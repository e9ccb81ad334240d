/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.entities.recognizers;

import com.microblink.image.highres.HighResImageWrapper;

public class HighResImagesBundle {
    public void clearImages() {}
    public void clearSavedState() {}
    public void saveState() {}
    public void addImage(HighResImageWrapper a0) {}
}
