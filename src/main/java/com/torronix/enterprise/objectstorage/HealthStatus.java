/*
 * Immutable value pairing a health check result with optional detail text, built only through the
 * static factories.
 */
package com.torronix.enterprise.objectstorage;

import java.util.Objects;
import java.util.Optional;

import ratpack.health.HealthCheck;

public final class HealthStatus {

    public final HealthCheck.Result result;
    /**
     * Stays empty unless the status was built with withDetails.
     */
    public final Optional<String> details;

    private HealthStatus(HealthCheck.Result result, Optional<String> details) {
        this.result = result;
        this.details = details;
    }

    public static HealthStatus healthy() {
        // A healthy result with no message.
        return of(HealthCheck.Result.healthy());
    }

    public static HealthStatus of(HealthCheck.Result result) {
        return new HealthStatus(result, Optional.empty());
    }

    public static HealthStatus withDetails(HealthCheck.Result result, Optional<String> details) {
        return new HealthStatus(result, details);
    }

    public boolean isHealthy() {
        return result.isHealthy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HealthStatus that = (HealthStatus) o;
        // Two statuses are equal only when both the result and the details match.
        return Objects.equals(result, that.result)
            && Objects.equals(details, that.details);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, details);
    }

    @Override
    public String toString() {
        return "ObjectStoreHeathCheckResult{" +
            "result=" + result +
            ", details=" + details +
            '}';
    }

}
