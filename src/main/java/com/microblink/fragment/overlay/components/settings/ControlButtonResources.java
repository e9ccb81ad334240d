/*
 * Immutable holder for three int values: one for the back button and one each for the torch
 * button's on and off states. They are fixed at construction and read back through getters.
 */
package com.microblink.fragment.overlay.components.settings;

public class ControlButtonResources {

    private final int backButtonDrawableId;
    private final int torchOnButtonDrawableId;
    private final int torchOffButtonDrawableId;

    /**
     * Arguments are stored exactly as passed, with no checks, so zero or any other int comes back
     * unchanged from the matching getter.
     */
    public ControlButtonResources(int backButtonDrawableId, int torchOnButtonDrawableId, int torchOffButtonDrawableId) {
        this.backButtonDrawableId = backButtonDrawableId;
        this.torchOnButtonDrawableId = torchOnButtonDrawableId;
        this.torchOffButtonDrawableId = torchOffButtonDrawableId;
    }

    public int getBackButtonDrawableId() {
        return backButtonDrawableId;
    }

    public int getTorchOffButtonDrawableId() {
        return torchOffButtonDrawableId;
    }

    public int getTorchOnButtonDrawableId() {
        return torchOnButtonDrawableId;
    }
}
