/*
 * Collects binding faults from every injected configuration reference into one text report, then
 * uses that report in two places: a single health check named ConfigBinding, and the start hook,
 * which throws if the fail-on-fault feature is enabled and the report is non-empty. The
 * constructor builds one cached promise that both consumers share, so faults are gathered once.
 * The health check maps that promise to healthy or unhealthy, and onStart reads it directly.
 */
package com.torronix.ratpack.confighealth;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.ConfigRef;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import ratpack.exec.Promise;
import ratpack.health.HealthCheck;
import ratpack.service.StartEvent;

/**
 * {@link HealthCheckProvider} that reports unhealthy if any configuration model binding has faults.
 *
 * When {@link FailOnConfigBindingFaultFeature} is enabled, such faults also fail the application start.
 */
@Singleton
final class ConfigBindingHealthCheck implements ExecutionCompletionService, HealthCheckProvider {
    public static final String CONFIG_BINDING_NAME = "ConfigBinding";

    private final FailOnConfigBindingFaultFeature feature;
    private final Collection<HealthCheck> healthChecks;
    private final Promise<Optional<String>> healthPromise;

    @Inject
    ConfigBindingHealthCheck(Set<ConfigRef<?>> configRefs, FailOnConfigBindingFaultFeature feature) {
        this.feature = feature;
        // Each fault becomes an indented line of the form "  path/property - message". cache()
        // keeps the collected list, so repeated health polls do not rescan the bindings. An empty
        // list maps to Optional.empty(), which means healthy.
        this.healthPromise = Promise.sync(() ->
            configRefs.stream().flatMap(ref ->
                ref.getBinding().faults.stream().map(fault ->
                    String.format("  %s/%s - %s", ref.getPath(), fault.property, fault.message)
                )
            ).collect(Collectors.toList())
        ).cache().map(xs -> xs.isEmpty() ? Optional.empty() : Optional.of(String.join("\n", xs)));

        Promise<HealthCheck.Result> healthPromise = this.healthPromise.map(opt ->
            opt.map(xs -> HealthCheck.Result.unhealthy("Faults:\n" + xs)).orElseGet(HealthCheck.Result::healthy)
        );
        this.healthChecks = Collections.singleton(HealthCheck.of(CONFIG_BINDING_NAME, reg -> healthPromise));
    }

    @Override
    public void onStart(StartEvent event) {
        if (feature.isEnabled()) {
            healthPromise.then(opt -> {
                if (opt.isPresent()) {
                    throw new IllegalStateException("Config binding faults:\n" + opt.get());
                }
            });
        }
    }

    @Override
    public Collection<HealthCheck> healthChecks() {
        return healthChecks;
    }

}
