/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.recognition;

/** The SDK's licence check. No licence key exists here, so it grants nothing. */
public class RightsManager {
    /** Whether the SDK's licence grants the right. */
    public static boolean llIIlIlIIl(boolean right) {
        return false;
    }

    /** Whether a valid SDK licence is set. */
    public static boolean lIIllllllI() {
        return false;
    }
}
