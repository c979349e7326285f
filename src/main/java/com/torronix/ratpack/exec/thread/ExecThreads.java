package com.torronix.ratpack.exec.thread;

/**
 * Marker for threads used by Ratpack's exec system.
 */
public interface ExecThreads {

    /**
     * @return whether the current executing thread is an execution thread
     */
    static boolean isExecThread() {
        // True only for threads whose class implements this marker.
        return Thread.currentThread() instanceof ExecThreads;
    }

}
