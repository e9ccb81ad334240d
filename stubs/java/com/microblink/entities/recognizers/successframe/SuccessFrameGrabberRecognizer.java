/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.entities.recognizers.successframe;

import com.microblink.entities.recognizers.Recognizer;

/** Wraps a recognizer and also keeps the frame it succeeded on. */
public class SuccessFrameGrabberRecognizer<T extends Recognizer> extends Recognizer<Recognizer.Result> {
    private final T slave;

    public SuccessFrameGrabberRecognizer(T slave) {
        this.slave = slave;
    }

    public T getSlaveRecognizer() {
        return slave;
    }

    @Override
    public Recognizer.Result getResult() {
        return slave.getResult();
    }

    @Override
    public void recognize(String barcodeText) {
        slave.recognize(barcodeText);
    }
}
