/*
 * Declares no methods; only the type itself carries meaning.
 */
package com.torronix.develocity.armeria.actuator;

public interface ActuatorMarker {
}
