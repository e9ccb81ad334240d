/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components;

public class ScanSoundPlayer {
    public void initialize(Object a0, Object a1) {}
    public void clear() {}
    public void play() {}
}
