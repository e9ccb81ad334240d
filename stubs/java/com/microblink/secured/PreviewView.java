/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.SurfaceTexture;

public class PreviewView {
    public Object sessionCallback;
    public Object listener;
    public int mHeight;
    public int mWidth;
    public SurfaceTexture surfaceTexture;
}
