package com.torronix.develocity.armeria.actuator.health;

/**
 * Liveness probe - indicates whether the application is running
 */
public interface LivenessIndicator extends HealthIndicator {
}
