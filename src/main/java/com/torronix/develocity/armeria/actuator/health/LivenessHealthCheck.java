/*
 * Asynchronous check type collected into the liveness set, empty by default.
 */
package com.torronix.develocity.armeria.actuator.health;

public interface LivenessHealthCheck extends AsyncHealthCheck {
}
