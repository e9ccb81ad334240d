/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.entities.recognizers.framegrabber;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.CurrentImageListener;

/** Would hand each camera frame to its listener; the stand-in camera has no frames, and it reads nothing. */
public class FrameGrabberRecognizer extends Recognizer<Recognizer.Result> {
    private final Recognizer.Result result = new Recognizer.Result() {
        @Override
        public State getResultState() {
            return State.Empty;
        }
    };

    public FrameGrabberRecognizer(CurrentImageListener listener) {
    }

    @Override
    public Recognizer.Result getResult() {
        return result;
    }

    @Override
    public void recognize(String barcodeText) {
    }
}
