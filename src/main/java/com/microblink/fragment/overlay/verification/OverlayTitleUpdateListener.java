package com.microblink.fragment.overlay.verification;

/**
 * Receives callbacks when the overlay title is changed.
 */
public interface OverlayTitleUpdateListener {
    /**
     * Receives the new title as any CharSequence, not necessarily a String.
     */
    void onOverlayTitleUpdated(CharSequence newTitle);
}
