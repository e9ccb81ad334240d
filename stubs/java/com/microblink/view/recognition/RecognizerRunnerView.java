/* Stand-in for the scanning SDK's camera view (com.microblink), which no registry serves. The camera
 * is a device and is not rebuilt: this view follows the lifecycle calls, keeps the torch state, and
 * takes what the camera sees through onBarcode: the text a licence's PDF417 barcode holds. */
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import android.graphics.RectF;
import android.view.View;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;

import java.util.ArrayList;
import java.util.List;

public class RecognizerRunnerView extends FrameLayout {
    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
    private final boolean torchSupported = true;
    private boolean torchOn;
    private boolean running;
    private boolean scanningPaused;
    private boolean highResFrameCaptureEnabled;
    private CameraType cameraType = CameraType.CAMERA_BACKFACE;
    private Orientation initialOrientation = Orientation.ORIENTATION_PORTRAIT;
    private MetadataCallbacks metadataCallbacks;
    private OrientationAllowedListener orientationAllowedListener;
    private OnActivityFlipListener onActivityFlipListener;
    private Rectangle scanningRegion;
    private final List<OrientationChangeListener> orientationChangeListeners = new ArrayList<>();

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Where the camera picture would be.
        setBackgroundColor(0xFF202020);
    }

    public void setRecognizerBundle(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public void setCameraEventsListener(CameraEventsListener cameraEventsListener) {
        this.cameraEventsListener = cameraEventsListener;
    }

    /** Takes the camera events of an overlay, which has no permission callback. */
    public void setCameraEventsListener(final BaseCameraEventsListener listener) {
        this.cameraEventsListener = new CameraEventsListener() {
            @Override
            public void onCameraPreviewStarted() {
                listener.onCameraPreviewStarted();
            }

            @Override
            public void onCameraPreviewStopped() {
                listener.onCameraPreviewStopped();
            }

            @Override
            public void onAutofocusFailed() {
                listener.onAutofocusFailed();
            }

            @Override
            public void onAutofocusStarted(android.graphics.Rect[] rects) {
                listener.onAutofocusStarted(rects);
            }

            @Override
            public void onAutofocusStopped(android.graphics.Rect[] rects) {
                listener.onAutofocusStopped(rects);
            }

            @Override
            public void onCameraPermissionDenied() {
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        };
    }

    public void reconfigureRecognizers(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setMetadataCallbacks(MetadataCallbacks metadataCallbacks) {
        this.metadataCallbacks = metadataCallbacks;
    }

    public void setOrientationAllowedListener(OrientationAllowedListener listener) {
        this.orientationAllowedListener = listener;
    }

    public void setOnActivityFlipListener(OnActivityFlipListener listener) {
        this.onActivityFlipListener = listener;
    }

    public void addOrientationChangeListener(OrientationChangeListener listener) {
        orientationChangeListeners.add(listener);
    }

    /** The device turned: the listeners that follow the orientation hear of it. */
    public void changeOrientation(Orientation orientation) {
        for (OrientationChangeListener listener : orientationChangeListeners) {
            listener.onOrientationChange(orientation);
        }
    }

    public void setInitialOrientation(Orientation orientation) {
        this.initialOrientation = orientation;
    }

    public int getHostScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public void setAnimateRotation(boolean animate) {
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setScanningRegion(Rectangle region, boolean rotatable) {
        this.scanningRegion = region;
    }

    public void setMeteringAreas(RectF[] areas, boolean rotatable) {
    }

    public void setHighResFrameCaptureEnabled(boolean enabled) {
        this.highResFrameCaptureEnabled = enabled;
    }

    /** The high resolution frame is what the camera last saw; the stand-in camera has none. */
    public void captureHighResImage(HighResImageListener listener) {
        listener.onHighResImageAvailable(new HighResImageWrapper());
    }

    public void addChildView(View view, boolean rotatable) {
        addView(view);
    }

    public void setAspectMode(CameraAspectMode aspectMode) {
        this.aspectMode = aspectMode;
    }

    public void create() {
    }

    public void start() {
    }

    /** The preview starts once the view is resumed. */
    public void resume() {
        running = true;
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStarted();
        }
    }

    public void pause() {
        running = false;
        torchOn = false;
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStopped();
        }
    }

    public void stop() {
    }

    public void destroy() {
        recognizerBundle = null;
    }

    public void changeConfiguration(Configuration configuration) {
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    public boolean isScanningPaused() {
        return scanningPaused;
    }

    public boolean isCameraTorchSupported() {
        return torchSupported;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void setTorchState(boolean enabled, SuccessCallback callback) {
        boolean done = running && torchSupported;
        if (done) {
            torchOn = enabled;
        }
        callback.onOperationDone(done);
    }

    /** What the camera sees: while scanning runs, each recognizer reads it, then the listener hears. */
    public void onBarcode(String barcodeText) {
        if (!running || scanningPaused || recognizerBundle == null) {
            return;
        }
        boolean read = false;
        boolean firstSideRead = false;
        for (Recognizer<?> recognizer : recognizerBundle.getRecognizers()) {
            recognizer.recognize(barcodeText);
            Recognizer.Result.State state = recognizer.getResult().getResultState();
            read |= state == Recognizer.Result.State.Valid;
            firstSideRead |= state == Recognizer.Result.State.StageValid;
        }
        if (!read && firstSideRead && metadataCallbacks != null && metadataCallbacks.getFirstSideRecognitionCallback() != null) {
            metadataCallbacks.getFirstSideRecognitionCallback().onFirstSideRecognitionFinished();
            return;
        }
        scanResultListener.onScanningDone(read ? RecognitionSuccessType.SUCCESSFUL : RecognitionSuccessType.UNSUCCESSFUL);
    }

    /** What the camera sees has glare, or no longer has. */
    public void onGlare(boolean hasGlare) {
        if (running && metadataCallbacks != null && metadataCallbacks.getGlareCallback() != null) {
            metadataCallbacks.getGlareCallback().onGlare(hasGlare);
        }
    }
}
