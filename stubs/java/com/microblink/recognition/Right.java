/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.recognition;

public class Right {
    public static boolean ALLOW_REMOVE_BLINK_CARD_OVERLAY;
}
