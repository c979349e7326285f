/*
 * Mounts every bound ActuatorHandler under the configured actuator path and gives those routes a
 * registry that sends both server and client errors to ActuatorErrorHandler.
 * ActuatorServerLifecycle uses it as the handler chain of its separate server.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Inject;
import com.torronix.ratpack.handlers.HandlerSet;

import java.util.Set;

import ratpack.error.ClientErrorHandler;
import ratpack.error.ServerErrorHandler;
import ratpack.func.Action;
import ratpack.handling.Chain;
import ratpack.registry.Registry;

final class ActuatorRouter implements Action<Chain> {

    private final ActuatorConfig config;

    private final Set<ActuatorHandler> actuatorHandlers;

    private final Registry errorHandlerRegistry;

    @Inject
    ActuatorRouter(
        ActuatorConfig config,
        Set<ActuatorHandler> actuatorHandlers,
        ActuatorErrorHandler errorHandler
    ) {
        this.config = config;
        this.actuatorHandlers = actuatorHandlers;
        // Built once in the constructor and reused each time execute runs.
        this.errorHandlerRegistry = Registry.builder()
            .add(ServerErrorHandler.class, errorHandler)
            .add(ClientErrorHandler.class, errorHandler)
            .build();
    }

    @Override
    public void execute(Chain chain) throws Exception {
        String path = config.getPath();
        // For "/" the routes go straight into the enclosing chain; any other path, e.g.
        // "/actuator", nests them under that prefix.
        if(path.equals("/")) {
            chain.insert(this::registerRoutes);
        } else {
            chain.prefix(path, this::registerRoutes);
        }
    }

    private void registerRoutes(Chain actuatorChain) throws Exception {
        // Registered before the handlers so the error handlers apply to everything added in this
        // chain.
        actuatorChain.register(errorHandlerRegistry);
        HandlerSet.executeAll(actuatorChain, actuatorHandlers);
    }

}
