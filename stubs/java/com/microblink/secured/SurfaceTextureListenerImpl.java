/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {
    public void onSurfaceTextureAvailable(SurfaceTexture s, int w, int h) {}
    public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) {}
    public boolean onSurfaceTextureDestroyed(SurfaceTexture s) { return false; }
    public void onSurfaceTextureUpdated(SurfaceTexture s) {}
    public PreviewView preview;
    public SurfaceTextureListenerImpl(CameraPreviewSurface a0) {}
    public void startPreview() {}
}
