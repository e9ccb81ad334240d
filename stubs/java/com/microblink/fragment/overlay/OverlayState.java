/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay;

/** Where an overlay is in its screen's life. */
public enum OverlayState { CREATED, STARTED, RESUMED, DESTROYED }
