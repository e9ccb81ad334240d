/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.entities.recognizers;

import com.microblink.image.highres.HighResImageWrapper;

import java.util.ArrayList;
import java.util.List;

/** The high resolution frames a scan captured. */
public class HighResImagesBundle {
    private final List<HighResImageWrapper> images = new ArrayList<>();

    public void addImage(HighResImageWrapper image) {
        images.add(image);
    }

    public List<HighResImageWrapper> getImages() {
        return images;
    }

    public void clearImages() {
        images.clear();
    }

    public void saveState() {
    }

    public void clearSavedState() {
    }
}
