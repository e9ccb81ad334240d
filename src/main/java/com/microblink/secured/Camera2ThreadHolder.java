/*
 * Holds two started work queues as an enum singleton, one for camera frames and one for
 * full-resolution frames, created once and shared by every caller.
 */
package com.microblink.secured;

import com.microblink.util.WorkQueue;
import com.microblink.util.WorkQueueThread;

enum Camera2ThreadHolder {

    INSTANCE;

    private WorkQueue frameThread;
    private WorkQueue fullResThread;

    /**
     * Each thread is started before it is stored, so either getter hands back a queue that is
     * already running.
     */
    Camera2ThreadHolder() {
        WorkQueueThread frameThread = new WorkQueueThread("Camera2Frame");
        frameThread.start();

        this.frameThread = frameThread;

        WorkQueueThread fullResThread = new WorkQueueThread("Camera2FullResFrame");
        fullResThread.start();

        this.fullResThread = fullResThread;
    }

    public WorkQueue getFullResThread() {
        return fullResThread;
    }

    WorkQueue getFrameThread() {
        return frameThread;
    }

}
