package com.torronix.develocity.applib.actuator.legacy;

/**
 * Reports the state of whichever actuator server variant the module selected.
 */
@Deprecated(since = "2026.1.0, planned removal in 2026.2", forRemoval = true)
public interface ActuatorServer {

    /**
     * Returns the port the actuator server is bound to.
     *
     * @return the port number
     * @throws IllegalStateException if the actuator server is not running
     */
    int getPort();

    /**
     * Returns whether the actuator server is currently running.
     *
     * @return {@code true} if the server is running, {@code false} otherwise
     */
    boolean isRunning();

}
