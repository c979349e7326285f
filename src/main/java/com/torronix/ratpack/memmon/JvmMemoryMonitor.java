/*
 * Ties a memory monitor's lifetime to server start and stop, and exposes its readings as
 * Prometheus gauges and as two health checks. onStart takes a fresh monitor from the provider and
 * registers the gauges on it; onStop closes that monitor and clears the field. The field is
 * volatile, so a health-check call on another thread sees the latest start or stop. Health checks
 * are offered only while a monitor is held.
 */
package com.torronix.ratpack.memmon;

import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.util.Collection;
import java.util.Optional;
import java.util.function.DoubleSupplier;

import com.torronix.annotations.Nullable;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import ratpack.exec.Promise;
import ratpack.health.HealthCheck;
import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

@Singleton
@SuppressFBWarnings(value = "SECFSM", justification = "String format parameters are local only.")
final class JvmMemoryMonitor implements ExecutionCompletionService, HealthCheckProvider {

    static final String GC_HEAP_PRESSURE_CHECK = "JvmGcHeapPressure";
    static final String LOW_POOL_MEMORY_CHECK = "JvmLowPoolMemory";

    private final JvmMemoryMonitoringConfig config;
    private final Provider<MemoryMonitor> monitorProvider;
    private final PrometheusMeterRegistry meterRegistry;

    @Nullable
    private volatile MemoryMonitor monitor;

    @Inject
    JvmMemoryMonitor(JvmMemoryMonitoringConfig config, Provider<MemoryMonitor> monitorProvider, PrometheusMeterRegistry prometheusMeterRegistry) {
        this.config = config;
        this.monitorProvider = monitorProvider;
        this.meterRegistry = prometheusMeterRegistry;
    }

    @Override
    public void onStart(StartEvent event) {
        this.monitor = monitorProvider.get();
        // The gauge publishes the monitor's value times 100, which matches the percent scale the
        // health checks use.
        Gauge.builder("memmon.gcOverhead", monitor, m -> m.gcOverhead() * 100)
            .register(meterRegistry);
        Gauge.builder("memmon.oldGenPoolUsedAfterGc", monitor, m -> m.oldGenPoolUsedAfterGc() * 100)
            .register(meterRegistry);
    }

    @Override
    public void onStop(StopEvent event) {
        Optional.ofNullable(monitor).ifPresent(MemoryMonitor::close);
        monitor = null;
    }

    @Override
    public Collection<HealthCheck> healthChecks() {
        // Before start or after stop there is no monitor, so the list is empty; otherwise both
        // checks read the monitor captured here.
        return Optional.ofNullable(monitor)
            .map(m -> ImmutableList.of(
                createHealthCheck(GC_HEAP_PRESSURE_CHECK, config.gcOverheadThresholdPercentage, "GC overhead at %d%%", m::gcOverhead),
                createHealthCheck(LOW_POOL_MEMORY_CHECK, config.lowPoolMemoryThresholdPercentage, "Old gen pool memory after last GC at %d%%", m::oldGenPoolUsedAfterGc)
            ))
            .orElseGet(ImmutableList::of);
    }

    private static HealthCheck createHealthCheck(String name, int percentageThreshold, String messageFormat, DoubleSupplier value) {
        return HealthCheck.of(name, registry -> {
            // The value is scaled and truncated, and the check is healthy only when the result is
            // strictly below the threshold: 0.507 gives 50, which with the default threshold of 50
            // is unhealthy with the message 'GC overhead at 50%'.
            int percent = (int) (value.getAsDouble() * 100);
            String message = String.format(messageFormat, percent);
            return Promise.value(percent < percentageThreshold ? HealthCheck.Result.healthy(message) : HealthCheck.Result.unhealthy(message));
        });
    }
}
