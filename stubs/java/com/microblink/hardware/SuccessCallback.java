/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members the app calls. */
package com.microblink.hardware;

public interface SuccessCallback {
    void onOperationDone(boolean success);
}
