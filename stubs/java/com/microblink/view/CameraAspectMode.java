/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.view;

public enum CameraAspectMode { ASPECT_FIT, ASPECT_FILL }
