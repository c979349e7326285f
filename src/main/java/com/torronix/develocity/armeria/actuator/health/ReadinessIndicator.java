/*
 * Synchronous indicator type collected into the readiness set, empty by default.
 */
package com.torronix.develocity.armeria.actuator.health;

public interface ReadinessIndicator extends HealthIndicator {
}
