/*
 * Runs every non-excluded health check on a fixed interval and on demand, keeps the latest results
 * and announces each run as a HealthCheckCompletedEvent. onStart captures the server registry and
 * builds the CheckRegistry once, so the checks and excludes are fixed from then on. The other
 * methods read both deferred values and so rely on onStart having run.
 */
package com.torronix.ratpack.health.exec;

import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.events.EventDispatcher;
import com.torronix.ratpack.exec.recurring.IntervalRecurringService;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Optional;
import java.util.Set;

import ratpack.exec.ExecController;
import ratpack.exec.Operation;
import ratpack.health.HealthCheck;
import ratpack.health.HealthCheckResults;
import ratpack.registry.Registry;
import ratpack.service.DependsOn;
import ratpack.service.StartEvent;

@Singleton
@DependsOn({HealthCheckProvider.class})
final class DefaultHealthCheckExecuter extends IntervalRecurringService implements HealthCheckExecutor {

    private final HealthCheckExecConfig config;
    private final EventDispatcher eventDispatcher;
    private final Set<HealthCheckProvider> providers;

    private final Deferred<CheckRegistry> providerState = DeferredFactory.create();
    private final Deferred<Registry> registry = DeferredFactory.create();
    // Volatile because iterations write it while results() may be read from any thread. It starts
    // empty, so callers never see null before the first run.
    private volatile HealthCheckResults results;

    @Inject
    DefaultHealthCheckExecuter(ExecController execController, HealthCheckExecConfig config, EventDispatcher appEventDispatcher, MultibindingSet<HealthCheckProvider> healthCheckProviders) {
        super("health-check-executer", execController, config.frequency());
        this.config = config;
        this.eventDispatcher = appEventDispatcher;
        this.providers = healthCheckProviders;
        this.results = HealthCheckResults.empty();
    }

    @Override
    public void onStart(StartEvent event) {
        // Both deferred values are set before super.onStart, so they are in place before any
        // iteration the base service runs.
        registry.set(event.getRegistry());
        providerState.set(CheckRegistry.build(providers, config.excludes()));

        super.onStart(event);
    }

    @Override
    protected void runIteration() {
        // Ratpack operations are lazy; then() subscribes so the run actually starts.
        runChecks().then();
    }

    @Override
    public Operation runChecks() {
        // Results are stored before the event is dispatched, so a listener calling results() sees
        // this run. The returned operation completes only after dispatch.
        return HealthCheck.checkAll(registry.get(), Iterables.concat(providerState.get().checksByName.values()))
            .next(checkResults -> this.results = checkResults)
            .flatOp(results ->
                eventDispatcher.dispatch(new HealthCheckCompletedEvent(results))
            );
    }

    @Override
    public Optional<HealthCheckProvider> findCheck(String healthCheckName) {
        return Optional.ofNullable(providerState.get().providersByCheckName.get(healthCheckName));
    }

    @Override
    public HealthCheckResults results() {
        return results;
    }
}
