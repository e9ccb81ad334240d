/*
 * Holds process-wide static components used across the package, reached only through the static
 * getters.
 */
package com.microblink.secured;

public class SharedComponents {

    /**
     * Each holder starts as its type's EMPTY instance, so a getter returns an object rather than
     * null before anything else is configured.
     */
    private static FrameHandler frameHandler = FrameHandler.EMPTY;
    private static EventListener eventListener = EventListener.EMPTY;
    private static FeatureSet featureSet = FeatureSet.EMPTY;
    private static PreviewSizeHandler previewSize = PreviewSizeHandler.EMPTY;
    private static CameraConfig cameraConfig = CameraConfig.EMPTY;

    public static FeatureSet getFeatureSet() {
        return featureSet;
    }

    public static FrameHandler getFrameHandler() {
        return frameHandler;
    }

    public static EventListener getEventListener() {
        return eventListener;
    }

    public static PreviewSizeHandler getPreviewSize() {
        return previewSize;
    }

    public static CameraConfig getCameraConfig() {
        return cameraConfig;
    }
}
