/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class TexturePreview {
    public Object callback;
    public Object mHeight;
    public Object width;
    public Object surfaceTexture;
}
