/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.fragment.overlay.components.statusmsg;

import com.microblink.recognition.RecognitionSuccessType;

/** Says which status text an overlay shows for each scanning event; null shows none. */
public class StatusMessageTranslator {

    public enum Event {
        INITIAL, DETECTION_FAILED, DETECTED, SCANNED;

        public static Event fromRecognitionSuccessType(RecognitionSuccessType type) {
            return type == RecognitionSuccessType.UNSUCCESSFUL ? DETECTION_FAILED : SCANNED;
        }

        public static Event fromDetectionStatus(Object status) {
            return status == null ? DETECTION_FAILED : DETECTED;
        }
    }

    public String getMessage(Event event) {
        return null;
    }
}
