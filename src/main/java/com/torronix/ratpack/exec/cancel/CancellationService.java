/*
 * Flips a volatile flag when Ratpack stops the service, so code holding the injected Cancellable
 * sees isCancelled turn true on any thread.
 */
package com.torronix.ratpack.exec.cancel;

import com.google.inject.Singleton;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;

import ratpack.func.Predicate;
import ratpack.service.ServiceDependencies;
import ratpack.service.ServiceDependenciesSpec;
import ratpack.service.StopEvent;

/**
 * A cancellable that becomes cancelled when this service stops.
 */
@Singleton
public final class CancellationService implements Cancellable, ExecutionCompletionService, ServiceDependencies {

    private volatile boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onStop(StopEvent event) {
        cancelled = true;
    }

    /**
     * Makes every CancellationService a dependent of each other ExecutionCompletionService;
     * Ratpack stops dependents before their dependencies, so cancellation is signalled before
     * those services stop.
     */
    @Override
    public void define(ServiceDependenciesSpec spec) throws Exception {
        spec.dependsOn(
            CancellationService.class,
            Predicate.TRUE,
            ExecutionCompletionService.class,
            dependency -> !(dependency instanceof CancellationService)
        );
    }

}
