/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

/** Hears of camera events; the empty one ignores them. */
public class EventListener {
    public static final EventListener EMPTY = new EventListener();

    public void onTorchStateChanged(boolean torchOn) {
    }

    public void onError(Exception error) {
    }
}
