/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.recognition;

public enum RecognitionSuccessType { UNSUCCESSFUL, SUCCESSFUL, PARTIAL, STAGE_SUCCESSFUL }
