/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

import android.view.SurfaceHolder;

public class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public CameraPreviewSurface surface;
    public SurfaceHolderCallback(CameraPreviewSurface owner) {
        surface = owner;
    }
    public void surfaceCreated(SurfaceHolder h) {}
    public void surfaceChanged(SurfaceHolder h, int f, int w, int hh) {}
    public void surfaceDestroyed(SurfaceHolder h) {}
}
