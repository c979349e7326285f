/*
 * Synchronous health probe that returns its current result on each call.
 */
package com.torronix.develocity.armeria.actuator.health;

public interface HealthIndicator {
    HealthResult check();
}
