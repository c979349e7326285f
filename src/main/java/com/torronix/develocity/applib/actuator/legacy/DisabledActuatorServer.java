/*
 * Used when the actuator is off: never running, and every port request throws.
 */
package com.torronix.develocity.applib.actuator.legacy;

final class DisabledActuatorServer implements ActuatorServer {

    @Override
    public int getPort() {
        throw new IllegalStateException("Actuator is disabled");
    }

    @Override
    public boolean isRunning() {
        return false;
    }

}
