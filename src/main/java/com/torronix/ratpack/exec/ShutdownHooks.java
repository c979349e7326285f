package com.torronix.ratpack.exec;

import io.netty.util.concurrent.DefaultThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import ratpack.exec.ExecController;
import ratpack.exec.internal.ExecControllerInternal;

/**
 * Cleans up executors after the exec controller has closed.
 */
public final class ShutdownHooks {

    /**
     * Closes the exec controller on a separate thread and, once it has closed,
     * shuts down its blocking executor and event loop group.
     *
     * @param execController exec controller which must be closed gracefully
     */
    public static void shutdownOnClose(ExecController execController) {
        ThreadFactory threadFactory = shutdownThreadFactory;
        // Runs on its own thread, because close() blocks until the controller has shut down.
        threadFactory.newThread(() -> {
                    // The hook is registered before close() so it runs after close has finished;
                    // event loops get a 1s quiet period and a 5s timeout.
                    ((ExecControllerInternal) execController).onClose(() -> {
                        execController.getBlockingExecutor().shutdown();
                        execController.getEventLoopGroup().shutdownGracefully(1, 5, TimeUnit.SECONDS);
                    });
                    execController.close();
                }
        ).start();
    }

    private static final ThreadFactory shutdownThreadFactory = new DefaultThreadFactory("exec-controller-shutdown", 1);
}
