/* Stand-in for the scanning SDK's camera view (com.microblink), which no registry serves. The camera
 * is a device and is not rebuilt: this view follows the lifecycle calls, switches the torch while it runs, and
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
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;

public class RecognizerRunnerView extends FrameLayout {
    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private BaseCameraEventsListener cameraEventsListener;
    private final boolean torchSupported = true;
    private boolean running;
    private boolean scanningPaused;
    private MetadataCallbacks metadataCallbacks;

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

    public void setCameraEventsListener(BaseCameraEventsListener cameraEventsListener) {
        this.cameraEventsListener = cameraEventsListener;
    }

    public void reconfigureRecognizers(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setMetadataCallbacks(MetadataCallbacks metadataCallbacks) {
        this.metadataCallbacks = metadataCallbacks;
    }

    /** The device's orientation sensor is not rebuilt: the orientation never changes. */
    public void setOrientationAllowedListener(OrientationAllowedListener listener) {
    }

    public void setOnActivityFlipListener(OnActivityFlipListener listener) {
    }

    public void addOrientationChangeListener(OrientationChangeListener listener) {
    }

    public void setInitialOrientation(Orientation orientation) {
    }

    public int getHostScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public void setAnimateRotation(boolean animate) {
    }

    public void setCameraType(CameraType cameraType) {
    }

    public void setScanningRegion(Rectangle region, boolean rotatable) {
    }

    public void setMeteringAreas(RectF[] areas, boolean rotatable) {
    }

    public void setHighResFrameCaptureEnabled(boolean enabled) {
    }

    /** The high resolution frame is what the camera last saw; the stand-in camera has none. */
    public void captureHighResImage(HighResImageListener listener) {
        listener.onHighResImageAvailable(new HighResImageWrapper());
    }

    public void addChildView(View view, boolean rotatable) {
        addView(view);
    }

    public void setAspectMode(CameraAspectMode aspectMode) {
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

    public boolean isCameraTorchSupported() {
        return torchSupported;
    }

    public void setTorchState(boolean enabled, SuccessCallback callback) {
        callback.onOperationDone(running && torchSupported);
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
