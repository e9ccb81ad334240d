/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.entities.recognizers;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The recognizers a scan runs. An Intent carries them to the scanning screen of the same process
 * and back, as the results that screen leaves in them.
 */
public class RecognizerBundle {
    private static final String EXTRA = "com.microblink.entities.recognizers.RecognizerBundle";
    private static final Map<String, Recognizer<?>[]> saved = new HashMap<>();
    private Recognizer<?>[] recognizers;
    private int numMsBeforeTimeout = 10000;
    private RecognitionMode recognitionMode = RecognitionMode.RECOGNITION;

    public enum RecognitionMode { RECOGNITION, DETECTION_TEST }

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }

    public RecognitionMode getRecognitionMode() {
        return recognitionMode;
    }

    public int getNumMsBeforeTimeout() {
        return numMsBeforeTimeout;
    }

    public void setNumMsBeforeTimeout(int numMsBeforeTimeout) {
        this.numMsBeforeTimeout = numMsBeforeTimeout;
    }

    public void saveState() {
    }

    public void clearSavedState() {
    }

    public void saveToIntent(Intent intent) {
        String key = String.valueOf(System.identityHashCode(this));
        synchronized (saved) {
            saved.put(key, recognizers);
        }
        intent.putExtra(EXTRA, key);
        intent.putExtra(EXTRA + ".timeout", numMsBeforeTimeout);
    }

    public boolean existsInIntent(Intent intent) {
        synchronized (saved) {
            return intent != null && saved.containsKey(intent.getStringExtra(EXTRA));
        }
    }

    public void loadFromIntent(Intent intent) {
        synchronized (saved) {
            Recognizer<?>[] loaded = saved.get(intent.getStringExtra(EXTRA));
            if (loaded != null) {
                recognizers = loaded;
            }
        }
        numMsBeforeTimeout = intent.getIntExtra(EXTRA + ".timeout", numMsBeforeTimeout);
    }

    public Recognizer[] getRecognizers() {
        return recognizers;
    }
}
