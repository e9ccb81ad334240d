/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

public class WorkQueueThread extends WorkQueue {
    public void start() {}
    public WorkQueueThread(String a0) {}
}
