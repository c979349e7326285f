/*
 * Contract for obtaining an Executor from a name and an ExecPriority.
 */
package com.torronix.ratpack.exec.thread;

import com.torronix.ratpack.exec.ExecPriority;

import java.util.concurrent.Executor;

public interface ExecutorFactory {

    Executor newExecutor(String name, ExecPriority priority);

}
