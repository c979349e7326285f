package com.torronix.ratpack.exec;

import org.slf4j.LoggerFactory;

import ratpack.exec.ExecStarter;
import ratpack.exec.Execution;
import ratpack.func.Action;
import ratpack.registry.RegistrySpec;

/**
 * Starts Ratpack executions that carry a ForkSite in their registry and log their own failures.
 * forkOnEventLoop also pins the new execution to the caller's event loop.
 */
public final class Forks {

    private Forks() {
    }

    public static ExecStarter fork(Class<?> forkSite, String description) {
        return forkWithRegistry(forkSite, description, spec -> {
            // do nothing
        });
    }

    /**
     * The ForkSite entry is registered before the caller's additions. On failure, the error is
     * logged through a logger named after the forkSite class, and the throwable is passed as the
     * last argument so SLF4J prints its stack trace.
     */
    public static ExecStarter forkWithRegistry(Class<?> forkSite, String description, Action<? super RegistrySpec> registry) {
        return Execution.fork()
            .register(spec -> spec
                .add(new ForkSite(forkSite, description))
                .with(registry)
            )
            .onError(throwable -> LoggerFactory.getLogger(forkSite)
                .error("Forked operation '{}' failed", description, throwable)
            );
    }

    /**
     * Binds the forked execution to the current EventLoop.
     */
    public static ExecStarter forkOnEventLoop(Class<?> forkSite, String description) {
        // Because of EventLoops.currentEventLoop, this must be called on an event loop thread, and
        // the fork then runs on that same loop.
        return fork(forkSite, description).eventLoop(EventLoops.currentEventLoop());
    }

}
