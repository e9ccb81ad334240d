/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class EventListener {
    public static void onError(Exception a0) {}
    public static void onTorchStateChanged(boolean a0) {}
    public static final EventListener EMPTY = new EventListener();
}
