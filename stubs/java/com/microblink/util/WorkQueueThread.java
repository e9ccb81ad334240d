/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

import android.os.Handler;
import android.os.HandlerThread;

/** A work queue on a thread of its own. */
public class WorkQueueThread extends WorkQueue {
    private final HandlerThread thread;
    private Handler handler;

    public WorkQueueThread(String name) {
        thread = new HandlerThread(name);
    }

    public void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }
}
