/*
 * Runs a Ratpack server whose ExecController is supplied through a holder, with a fresh controller
 * built on each start. The static impose method installs impositions while the server is
 * constructed. These impositions point the server config at the holder and copy the user
 * registry's exec interceptors and initializers into it. The start and stop methods run under one
 * lock. Start builds the controller, starts the server, ties stop to LoggingInit and dispatches an
 * ExecutionStartEvent. Stop undoes these steps in reverse and always shuts the controller down.
 */
package com.torronix.ratpack.bootstrap;

import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableList;
import com.google.inject.Injector;
import com.torronix.annotations.Nullable;
import com.torronix.guice.closeable.CloseableBinder;
import com.torronix.logging.init.LoggingInit;
import com.torronix.ratpack.events.EventDispatcher;
import com.torronix.ratpack.exec.ForwardingExecController;
import com.torronix.ratpack.exec.ShutdownHooks;
import com.torronix.ratpack.exec.lifecycle.ExecutionStartEvent;

import java.util.Objects;
import java.util.Optional;

import ratpack.exec.ExecController;
import ratpack.exec.ExecInitializer;
import ratpack.exec.ExecInterceptor;
import ratpack.exec.Operation;
import ratpack.func.Action;
import ratpack.impose.Impositions;
import ratpack.impose.ServerConfigImposition;
import ratpack.impose.UserRegistryImposition;
import ratpack.registry.Registry;
import ratpack.server.RatpackServer;
import ratpack.server.RatpackServerSpec;
import ratpack.server.internal.DefaultRatpackServer;

/**
 * Ratpack server whose {@link ExecController} is only created when the server is started.
 */
final class ImposedRatpackServer extends DefaultRatpackServer {
    private final Object lock = new Object();
    private final ExecControllerHolder execController;
    @Nullable
    private AutoCloseable closeable;

    public static RatpackServer impose(Action<? super RatpackServerSpec> definition) throws Exception {
        ExecControllerHolder holder = new ExecControllerHolder();

        // The server is constructed while these impositions are current, so the server config gets
        // the holder and the user registry's interceptors and initializers are copied into it.
        return Impositions.impose(Impositions.of(implicitSpec -> implicitSpec
            .add(ServerConfigImposition.of(config -> config.execController(holder)))
            .add(UserRegistryImposition.of(userRegistry -> {
                holder.addInterceptors(ImmutableList.copyOf(userRegistry.getAll(ExecInterceptor.class)));
                holder.addInitializers(ImmutableList.copyOf(userRegistry.getAll(ExecInitializer.class)));
                // Returning an empty registry means this imposition adds no entries of its own to
                // the user registry.
                return Registry.empty(); // don't mandate anything
            })))
        , () -> new ImposedRatpackServer(definition, Impositions.current(), holder));
    }

    private ImposedRatpackServer(Action<? super RatpackServerSpec> definitionFactory, Impositions impositions, ExecControllerHolder execController) throws Exception {
        super(definitionFactory, impositions);
        this.execController = execController;
    }

    @Override
    public void start() throws Exception {
        synchronized (lock) {
            if (!isRunning()) {
                // The controller is created before super.start because the server config refers to
                // the holder, which forwards to this field.
                execController.controller = ExecController.builder().build();
                try {
                    super.start();
                } catch (Exception e) {
                    // If startup fails, the new controller is shut down before the exception is
                    // rethrown.
                    ShutdownHooks.shutdownOnClose(execController.controller);
                    throw e;
                }
                closeable = LoggingInit.attach(this::stop);
                // The start event runs inside an execution forked on the new controller; it is a
                // no-op when the registry holds no Injector.
                execController.fork().start(Operation.flatten(() -> getRegistry().flatMap(r -> r.maybeGet(Injector.class))
                    .map(it -> it.getInstance(EventDispatcher.class).dispatch(new ExecutionStartEvent()))
                    .orElseGet(Operation::noop)));
            }
        }
    }

    @Override
    public void stop() throws Exception {
        synchronized (lock) {
            if (isRunning()) {
                // closeable is set on every successful start, so it is non-null whenever the
                // server is running.
                Objects.requireNonNull(closeable).close();
                try {
                    // The Injector is captured before super.stop so that its closeables can still
                    // be closed afterwards.
                    Optional<Injector> injector = getRegistry().flatMap(r -> r.maybeGet(Injector.class));
                    try {
                        super.stop();
                    } finally {
                        // Injector-bound closeables are closed even if super.stop throws.
                        injector.ifPresent(CloseableBinder::closeAll);
                    }
                } finally {
                    // The controller is shut down last, whether or not the earlier stop steps
                    // failed.
                    ShutdownHooks.shutdownOnClose(execController.controller);
                }
            }
        }
    }

    private static final class ExecControllerHolder extends ForwardingExecController {
        /**
         * The field is volatile because start writes it under the lock, while delegate() reads it
         * from exec threads without the lock; it is null until the first start.
         */
        private volatile ExecController controller;

        @Override
        protected ExecController delegate() {
            return controller;
        }

        // Serialized as null.
        @JsonValue
        Object getJsonValue() {
            return null;
        }
    }
}
