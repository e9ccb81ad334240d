/*
 * Runs the camera task runnables directly with run() on the test thread, against Robolectric's
 * camera and surface shadows. A back-facing camera is registered before each test so that
 * OpenCameraTask has one to open. The torch and zoom tasks then run on the controller it opened.
 * The surface tests check that a ready texture and its size reach the preview and its callback,
 * that releasing clears the texture, and that the remover detaches the holder callback.
 */
package com.microblink.secured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.microblink.hardware.camera.CameraInfo;
import com.microblink.hardware.camera.CameraType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
    private final CameraController controller = new CameraController();
    /**
     * Two slots, one for each torch callback in torchNeedsAnOpenCamera.
     */
    private final boolean[] done = new boolean[2];

    @Before
    public void deviceHasABackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registered under camera id 0, the id the shadow then reports for the back camera.
        ShadowCamera.addCameraInfo(0, back);
    }

    private void openCamera() {
        new OpenCameraTask(controller, new CameraInfo(CameraType.CAMERA_BACKFACE), RuntimeEnvironment.getApplication()).run();
    }

    @Test
    public void openCameraTaskOpensAndTurnsTheCamera() {
        // Set before opening; the test expects the opened controller's sensorOrientation to read
        // 90.
        controller.previewRotation = 90;
        openCamera();
        assertTrue(controller.isReady());
        assertEquals(90, controller.sensorOrientation);
    }

    @Test
    public void torchNeedsAnOpenCamera() {
        // With no camera opened, the task reports false through its callback.
        new TorchToggleTask(controller, success -> done[0] = success, true).run();
        assertFalse(done[0]);
        openCamera();
        Camera.Parameters parameters = controller.camera.getParameters();
        // Torch support is declared on a parameters object and written back with setParameters
        // before the toggle reads it.
        Shadow.<ShadowCamera.ShadowParameters>extract(parameters).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        controller.camera.setParameters(parameters);
        new TorchToggleTask(controller, success -> done[1] = success, true).run();
        assertTrue(done[1]);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, controller.camera.getParameters().getFlashMode());
    }

    @Test
    public void zoomIsSetThroughTheConverter() {
        openCamera();
        new SetZoomTask(controller, 0.5f).run();
        Camera.Parameters parameters = controller.camera.getParameters();
        // The task scales 0.5 by the camera's maximum zoom and rounds; for example, a maximum of
        // 30 gives a zoom of 15.
        assertEquals(Math.round(0.5f * parameters.getMaxZoom()), parameters.getZoom());
    }

    @Test
    public void previewSurfaceTasksHandOnAndReleaseTheTexture() {
        SurfaceTexture texture = new SurfaceTexture(0);
        TexturePreview preview = new TexturePreview();
        SurfaceCallback callback = new SurfaceCallback();
        preview.callback = callback;
        // The texture and its 640 by 480 size go to the preview, which then marks its callback
        // ready.
        new SurfaceTextureReadyTask(preview, texture, 640, 480).run();
        assertEquals(640, preview.width);
        assertTrue(callback.isReady());

        PreviewView view = new PreviewView();
        view.surfaceTexture = texture;
        new ReleaseSurfaceTextureTask(view).run();
        assertNull(view.surfaceTexture);
    }

    @Test
    public void removerTakesThePreviewCallbackOffItsHolder() {
        // Created with null arguments; only its holder callback and surfaceHolder field are used
        // here.
        CameraPreviewSurface preview = new CameraPreviewSurface(null, null);
        SurfaceHolder.Callback callback = preview.getSurfaceHolderCallback();
        SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        holder.addCallback(callback);
        preview.surfaceHolder = holder;
        new SurfaceCallbackRemover((SurfaceHolderCallback) callback, callback).run();
        // Robolectric's fake holder exposes its callback list, which shows that the callback was
        // removed.
        assertFalse(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks().contains(callback));
        assertNull(preview.surfaceHolder);
    }
}
