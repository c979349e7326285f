/*
 * Immutable holder for one health status; records compare by value.
 */
package com.torronix.develocity.armeria.actuator.health;

public record HealthResult(HealthStatus status) {

}
