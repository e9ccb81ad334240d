/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.hardware.camera;

import android.view.SurfaceHolder;
import android.view.TextureView;

public interface CameraPreview {
    TextureView.SurfaceTextureListener getSurfaceTextureListener();
    SurfaceHolder.Callback getSurfaceHolderCallback();
}
