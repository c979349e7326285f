/*
 * Bundles everything one CLI invocation runs against: a working directory, the standard streams,
 * the environment map, the system properties and a CliConsole built from those streams. runWith
 * binds the context to the current thread while a supplier runs. current() returns that bound
 * context, or a default built lazily from System values, which commands capture in their
 * constructors. Hooks registered with addShutdownHook run when close is called.
 */
package com.torronix.enterprise.cli;

import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class CliContext implements AutoCloseable {

    /**
     * Visible only to the thread that called runWith. Because runWith removes it in finally, a
     * nested runWith on the same thread leaves no context bound after the inner call returns, and
     * current() then falls back to the default.
     */
    private static final ThreadLocal<CliContext> currentContext = new ThreadLocal<>();

    public final Path dir;

    public final PrintStream out;
    public final PrintStream err;
    public final InputStream in;
    public final Map<String, String> environment;
    public final Properties properties;

    public final CliConsole console;

    private final List<ShutdownHook> shutdownHooks = new CopyOnWriteArrayList<>();

    public CliContext(Path dir, PrintStream out, PrintStream err, InputStream in, Map<String, String> env, Properties properties) {
        this.dir = dir;
        this.out = out;
        this.err = err;
        this.in = in;
        this.environment = env;
        this.properties = properties;
        this.console = new CliConsole(in, out, err);
    }

    public boolean isDockerContainer() {
        // parseBoolean is true only for "true" in any letter case, so a missing or other value
        // means false.
        return Boolean.parseBoolean(environment.get("ENTERPRISE_CLI_DOCKER_CONTAINER"));
    }

    public interface ShutdownHook {
        void run() throws Exception;
    }

    /**
     * The holder class is loaded on the first defaultInstance call, so the default is built at
     * that point from the JVM's working directory and streams.
     */
    private static final class DefaultContextHolder {
        public static final CliContext instance =
            new CliContext(
                Paths.get("").toAbsolutePath(),
                System.out,
                System.err,
                System.in,
                System.getenv(),
                System.getProperties()
            );
    }

    static CliContext defaultInstance() {
        return DefaultContextHolder.instance;
    }

    public <T> T runWith(Supplier<T> supplier) {
        currentContext.set(this);
        try {
            return supplier.get();
        } finally {
            currentContext.remove();
        }
    }

    public static CliContext current() {
        CliContext context = currentContext.get();
        if (context == null) {
            return defaultInstance();
        }
        return context;
    }

    public AutoCloseable addShutdownHook(ShutdownHook shutdownHook) {
        shutdownHooks.add(shutdownHook);
        // Closing the returned handle unregisters the hook; with duplicates, only the first
        // registration is removed. close iterates over a snapshot, so a hook removed while close
        // runs still runs in that pass.
        return () -> shutdownHooks.remove(shutdownHook);
    }

    @Override
    public void close() {
        if (shutdownHooks.isEmpty()) {
            return;
        }
        // Every hook runs in registration order even after a failure. The first failure is thrown,
        // later ones are attached to it as suppressed, and a checked exception is wrapped in a
        // RuntimeException. Hooks stay registered, so a second close runs them again.
        Exception firstFailure = null;
        for (ShutdownHook hook : shutdownHooks) {
            try {
                hook.run();
            } catch (Exception failure) {
                if (firstFailure == null) {
                    firstFailure = failure;
                } else {
                    firstFailure.addSuppressed(failure);
                }
            }
        }
        if (firstFailure != null) {
            if (firstFailure instanceof RuntimeException) {
                throw (RuntimeException) firstFailure;
            } else {
                throw new RuntimeException(firstFailure);
            }
        }
    }

}
