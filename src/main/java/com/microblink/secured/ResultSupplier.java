/*
 * Single-method source of a CameraFrame result for whoever asks.
 */
package com.microblink.secured;

public interface ResultSupplier {
    CameraFrame getResult();
}
