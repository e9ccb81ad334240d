/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.entities.recognizers;

/** The recognizers a scan runs. */
public class RecognizerBundle {
    private final Recognizer<?>[] recognizers;

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }

    public Recognizer[] getRecognizers() {
        return recognizers;
    }
}
