/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the thread of its looper. */
public class TaskHandler {
    private final Handler handler;

    public TaskHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
