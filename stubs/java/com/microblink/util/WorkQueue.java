/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.util;

/** Runs tasks one after another. */
public abstract class WorkQueue {
    public abstract void post(Runnable task);
}
