/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

import android.content.Context;
import android.media.MediaPlayer;

/** Beeps when a scan is done, if a sound was given. */
public class ScanSoundPlayer {
    private MediaPlayer player;

    public void initialize(Context context, int soundResourceId) {
        clear();
        if (soundResourceId != 0) {
            player = MediaPlayer.create(context, soundResourceId);
        }
    }

    public void play() {
        if (player != null) {
            player.start();
        }
    }

    public void clear() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
