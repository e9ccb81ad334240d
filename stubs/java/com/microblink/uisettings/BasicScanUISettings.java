/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;

/** The options of a basic scanning screen, with the recognizers it runs. */
public abstract class BasicScanUISettings extends UISettings {
    private RecognizerBundle recognizerBundle;

    public BasicScanUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public BasicScanUISettings(Intent intent) {
        super(intent);
        RecognizerBundle bundle = new RecognizerBundle();
        if (bundle.existsInIntent(intent)) {
            bundle.loadFromIntent(intent);
            recognizerBundle = bundle;
        }
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    @Override
    public void saveToIntent(Intent intent) {
        super.saveToIntent(intent);
        if (recognizerBundle != null) {
            recognizerBundle.saveToIntent(intent);
        }
    }
}
