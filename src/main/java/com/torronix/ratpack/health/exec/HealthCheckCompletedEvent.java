/*
 * Event published after each health check run, carrying its results. handle passes them to a
 * Listener and returns the listener's Operation so dispatch can wait on it.
 */
package com.torronix.ratpack.health.exec;

import com.torronix.ratpack.events.Event;

import ratpack.exec.Operation;
import ratpack.health.HealthCheckResults;

public final class HealthCheckCompletedEvent extends Event<HealthCheckCompletedEvent.Listener> {

    private final HealthCheckResults results;

    public HealthCheckCompletedEvent(HealthCheckResults results) {
        this.results = results;
    }

    @Override
    public Operation handle(Listener listener) {
        return listener.onHealthCheckResults(results);
    }

    public interface Listener {
        Operation onHealthCheckResults(HealthCheckResults results);

    }
}
