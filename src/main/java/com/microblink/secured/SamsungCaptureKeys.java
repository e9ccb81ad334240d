package com.microblink.secured;

import android.hardware.camera2.CaptureRequest;

/**
 * A collection of Samsung-specific capture request keys.
 */
public class SamsungCaptureKeys extends BaseCaptureKeys {

    static {
        // metering mode key is created, but not kept
        CaptureKeyFactory.createKey("samsung.android.control.meteringMode", int.class);
    }

    /**
     * PAF mode.
     */
    public static final CaptureRequest.Key<Integer> PAF_MODE = CaptureKeyFactory.createKey("samsung.android.control.pafMode", int.class);

    /**
     * Optical image stabilization mode.
     */
    public static final CaptureRequest.Key<Integer> OIS_MODE = CaptureKeyFactory.createKey("samsung.android.lens.opticalStabilizationOperationMode", int.class);

}
