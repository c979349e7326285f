/*
 * Possible health outcomes; StartupHealthIndicator reports only UP or DOWN.
 */
package com.torronix.develocity.armeria.actuator.health;

public enum HealthStatus {
    UNKNOWN,
    UP,
    DOWN,
    NOT_APPLICABLE,
}
