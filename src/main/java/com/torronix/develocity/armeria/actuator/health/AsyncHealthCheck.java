package com.torronix.develocity.armeria.actuator.health;

import java.util.concurrent.CompletableFuture;

/**
 * Health check whose result arrives later through a future.
 */
public interface AsyncHealthCheck {
    /**
     * Performs the health check asynchronously.
     */
    CompletableFuture<HealthResult> check();
}
