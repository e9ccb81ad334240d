/*
 * Adapts a preview target, either a SurfaceHolder or a SurfaceTexture, into a camera output
 * Surface. Its holder callback and texture listener fill in the holder or texture fields, and
 * setPreviewSize records the size the texture path needs. A holder-backed preview is resized by a
 * task posted on the camera handler. The holder is checked first whenever a Surface is requested.
 */
package com.microblink.secured;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.microblink.hardware.camera.CameraPreview;
import com.microblink.secured.PreviewSize;
import com.microblink.util.TaskHandler;

@TargetApi(21)
class CameraPreviewSurface implements CameraPreview {
    SurfaceHolder surfaceHolder = null;
    boolean surfaceReady = false;

    /**
     * Preview surface texture
     */
    SurfaceTexture surfaceTexture = null;

    PreviewSize previewSize;
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolderCallback(this);
    private TextureView.SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListenerImpl(this);
    PreviewListener listener;
    TaskHandler handler;

    CameraPreviewSurface(TaskHandler handler, PreviewListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    Surface obtainSurface() {
        if (surfaceHolder != null) {
            return surfaceHolder.getSurface();
        } else {
            // The texture path needs both surfaceTexture and previewSize set; its buffer size is
            // set here because a texture has no holder-driven resize.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            return new Surface(surfaceTexture);
        }
    }

    @Override
    public SurfaceHolder.Callback getSurfaceHolderCallback() {
        return surfaceCallback;
    }

    @Override
    public TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        return surfaceTextureListener;
    }

    boolean hasSurface() {
        // A holder counts only once surfaceReady is set, while a texture counts as soon as it is
        // present.
        return (surfaceHolder != null && surfaceReady) || surfaceTexture != null;
    }

    void setPreviewSize(PreviewSize previewSize, TaskHandler cameraHandler) {
        this.previewSize = previewSize;
        if (surfaceHolder != null) {
            // Only the holder path needs a resize task; a texture picks up the new size in
            // obtainSurface.
            cameraHandler.post(new ResizeTask(this));
        }
    }

    public static interface PreviewListener {
    }
}
