/*
 * Supplies named Ratpack health checks to the executor. Implementations are gathered into one
 * Guice set through bind or healthCheckBinder, and of wraps a fixed collection.
 */
package com.torronix.ratpack.health.checks;

import com.google.inject.Binder;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.Multibinder;

import java.util.Collection;

import ratpack.health.HealthCheck;

public interface HealthCheckProvider {

    /**
     * Each call adds implClass as one more element of the shared provider set that
     * DefaultHealthCheckExecuter receives.
     */
    static void bind(Binder binder, Class<? extends HealthCheckProvider> implClass) {
        healthCheckBinder(binder).to(implClass);
    }

    static LinkedBindingBuilder<HealthCheckProvider> healthCheckBinder(Binder binder) {
        return Multibinder.newSetBinder(binder, HealthCheckProvider.class).addBinding();
    }

    Collection<HealthCheck> healthChecks();

    /**
     * Whether this provider is enabled; enabled by default.
     */
    default boolean isEnabled() {
        return true;
    }

    /**
     * The lambda returns the same collection on every healthChecks call, so later changes to that
     * collection are visible; isEnabled stays true.
     */
    public static HealthCheckProvider of(Collection<HealthCheck> healthChecks) {
        return () -> healthChecks;
    }
}
