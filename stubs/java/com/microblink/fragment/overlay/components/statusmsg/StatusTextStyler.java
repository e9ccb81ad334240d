/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.statusmsg;

public class StatusTextStyler {
    public static class Default extends StatusTextStyler {
        public Default(int a0) {}
    }
}
