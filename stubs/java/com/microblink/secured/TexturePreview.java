/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.SurfaceTexture;

/** The texture a preview is drawn on, once it is ready. */
public class TexturePreview {
    public SurfaceTexture surfaceTexture;
    public int width;
    public int mHeight;
    public Object callback;
}
