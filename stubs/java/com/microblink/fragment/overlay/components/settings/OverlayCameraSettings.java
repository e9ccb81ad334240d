/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.settings;

import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.view.recognition.RecognizerRunnerView;

/** Which camera an overlay uses, and how. */
public class OverlayCameraSettings {
    public final CameraType type;
    public final boolean forceLegacyApi;
    public final VideoResolutionPreset videoResolutionPreset;

    OverlayCameraSettings(CameraType type, boolean forceLegacyApi, VideoResolutionPreset videoResolutionPreset) {
        this.type = type;
        this.forceLegacyApi = forceLegacyApi;
        this.videoResolutionPreset = videoResolutionPreset;
    }

    /** Points the camera view at the chosen camera. */
    public void apply(RecognizerRunnerView view) {
        view.setCameraType(type);
    }

    public static class Builder {
        private CameraType type = CameraType.CAMERA_BACKFACE;
        private boolean forceLegacyApi;
        private VideoResolutionPreset videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;

        public Builder setType(CameraType type) {
            this.type = type;
            return this;
        }

        public Builder setForceLegacyApi(boolean forceLegacyApi) {
            this.forceLegacyApi = forceLegacyApi;
            return this;
        }

        public Builder setVideoResolutionPreset(VideoResolutionPreset videoResolutionPreset) {
            this.videoResolutionPreset = videoResolutionPreset;
            return this;
        }

        public OverlayCameraSettings build() {
            return new OverlayCameraSettings(type, forceLegacyApi, videoResolutionPreset);
        }
    }
}
