/*
 * Thread subclass that runs the given target under the given name and implements ExecThreads.
 */
package com.torronix.ratpack.exec.computing;

import com.torronix.ratpack.exec.thread.ExecThreads;

@SuppressWarnings("RedundantModifier")
class ComputingThread extends Thread implements ExecThreads {

    public ComputingThread(Runnable target, String name) {
        super(target, name);
    }
}
