/* Stand-in for the scanning SDK's camera view (com.microblink), which no registry serves. The camera
 * is a device and is not rebuilt: this view follows the lifecycle calls, keeps the torch state, and
 * takes what the camera sees through onBarcode: the text a licence's PDF417 barcode holds. */
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;

public class RecognizerRunnerView extends FrameLayout {
    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
    private boolean torchSupported = true;
    private boolean torchOn;
    private boolean running;
    private boolean scanningPaused;

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** Says whether the camera has a torch. */
    public void setCameraTorchSupported(boolean torchSupported) {
        this.torchSupported = torchSupported;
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
        for (Recognizer<?> recognizer : recognizerBundle.getRecognizers()) {
            recognizer.recognize(barcodeText);
            read |= recognizer.getResult().getResultState() == Recognizer.Result.State.Valid;
        }
        scanResultListener.onScanningDone(read ? RecognitionSuccessType.SUCCESSFUL : RecognitionSuccessType.UNSUCCESSFUL);
    }
}
