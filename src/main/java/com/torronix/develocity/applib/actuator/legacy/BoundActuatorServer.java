/*
 * Reports the port and running state of the application's own Ratpack server for inline mode.
 */
package com.torronix.develocity.applib.actuator.legacy;

import com.google.inject.Inject;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Optional;

import ratpack.server.RatpackServer;

final class BoundActuatorServer implements ActuatorServer {

    private final RatpackServer server;

    @Inject
    BoundActuatorServer(Optional<RatpackServer> server) {
        // Throws NoSuchElementException at construction when no RatpackServer is bound.
        this.server = server.orElseThrow();
    }

    @Override
    public int getPort() {
        // A bind port of -1 fails the check with "not running".
        return Preconditions2.checkValue(server.getBindPort(), v -> v != -1, () -> "Actuator server is not running");
    }

    @Override
    public boolean isRunning() {
        return server.isRunning();
    }

}
