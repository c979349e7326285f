/*
 * Holds the Prometheus meters for one object store use, tagging each with the use's lower-camel
 * name. Callers bracket every store or load with a start call that returns a Handle and an end
 * call that passes it back. The handle keys an in-flight map of start times read by the inFlight
 * and oldestAgeSeconds gauges. A parallel counter supplies the concurrency value fed into a
 * one-minute peak gauge at each start. Time, size and error recording are separate calls and do
 * not use handles.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.ratpack.metrics.registry.TimerBuilders;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.DistributionSummary;
import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.Timer;
import io.micrometer.core.instrument.distribution.TimeWindowMax;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("squid:S1192")
public final class ObjectStoreMetrics {

    private static final String PREFIX = "objectstorage.";

    static final String USE_TAG = "use";

    /**
     * Assisted-inject factory: the use comes from create's argument, and the registry is injected.
     */
    public interface Factory2 {

        ObjectStoreMetrics create(ObjectStoreUse use);

    }

    /**
     * Has no equals, so each new Handle is a distinct in-flight map key.
     */
    static final class Handle {}

    /**
     * Maps each open handle to its System.nanoTime start, for the size and oldest-age gauges.
     */
    private final Map<Handle, Long> storeInFlight = new ConcurrentHashMap<>();
    private final Map<Handle, Long> loadInFlight  = new ConcurrentHashMap<>();
    /**
     * Decremented only when a handle is actually removed, so ending a handle twice does not
     * undercount.
     */
    private final AtomicInteger storeInFlightCount = new AtomicInteger();
    private final AtomicInteger loadInFlightCount  = new AtomicInteger();
    final Meters meters;

    @Inject
    public ObjectStoreMetrics(@Assisted ObjectStoreUse use, PrometheusMeterRegistry prometheusMeterRegistry) {
        meters = new Meters(useName(use), prometheusMeterRegistry);

        registerGauges(useName(use),prometheusMeterRegistry);
    }

    private void registerGauges(String useName,PrometheusMeterRegistry prometheusMeterRegistry) {
        Gauge.builder(metricName("load.inFlight"), loadInFlight, Map::size)
            .tag("use", useName)
            .register(prometheusMeterRegistry);
        // Whole seconds, truncated, so an operation started 2.7 s ago reads 2; reads 0 when
        // nothing is in flight.
        Gauge.builder(metricName("load.oldestAgeSeconds"), loadInFlight, l -> oldestAge(l).map(Duration::toSeconds).orElse(0L))
            .tag("use", useName)
            .register(prometheusMeterRegistry);
        Gauge.builder(metricName("store.inFlight"), storeInFlight, Map::size)
            .tag("use", useName)
            .register(prometheusMeterRegistry);
        Gauge.builder(metricName("store.oldestAgeSeconds"), storeInFlight, l -> oldestAge(l).map(Duration::toSeconds).orElse(0L))
            .tag("use", useName)
            .register(prometheusMeterRegistry);
    }

    static String useName(ObjectStoreUse use) {
        return ConfigQualifier.upperUnderscoreToLowerCamel.convert(use.name());
    }

    Handle startStore() {
        Handle h = new Handle();
        // Counting before recording means the peak includes this start: with two running, a third
        // start records 3.
        int count = storeInFlightCount.incrementAndGet();
        storeInFlight.put(h, System.nanoTime());
        meters.storeActive.record(count);
        return h;
    }

    void endStore(@Nullable Handle h) {
        // A null or already-removed handle changes nothing.
        if (h != null && storeInFlight.remove(h) != null) {
            storeInFlightCount.decrementAndGet();
        }
    }

    void recordStoreTime(Duration duration) {
        meters.storeTime.record(duration);
    }

    void recordStoreSize(long bytes) {
        meters.storeSize.record(bytes);
        // Feeds both the per-operation size distribution and the running byte total.
        meters.storeBytes.increment(bytes);
    }

    void recordStoreError() {
        meters.storeErrors.increment();
    }

    Handle startLoad() {
        Handle h = new Handle();
        int count = loadInFlightCount.incrementAndGet();
        loadInFlight.put(h, System.nanoTime());
        meters.loadActive.record(count);
        return h;
    }

    void endLoad(@Nullable Handle h) {
        if (h != null && loadInFlight.remove(h) != null) {
            loadInFlightCount.decrementAndGet();
        }
    }

    void recordLoadTime(Duration duration) {
        meters.loadTime.record(duration);
    }

    void recordLoadError() {
        meters.loadErrors.increment();
    }

    void recordLoadSize(long bytes) {
        meters.loadSize.record(bytes);
        meters.loadBytes.increment(bytes);
    }

    void recordDeleteTime(Duration duration) {
        meters.deleteTime.record(duration);
    }

    void recordDeleteError() {
        meters.deleteErrors.increment();
    }
    /**
     * Bulk form that adds several failed deletes in one call.
     */
    void recordDeleteErrors(long num) {
        meters.deleteErrors.increment(num);
    }

    /**
     * Reads the map size, not the counter.
     */
    int currentLoadCount() {
        return loadInFlight.size();
    }

    int currentStoreCount() {
        return storeInFlight.size();
    }

    Optional<Duration> oldestLoadAge() {
        return oldestAge(loadInFlight);
    }

    /**
     * The smallest start time is the oldest operation; an empty map gives an empty Optional.
     */
    private static Optional<Duration> oldestAge(Map<Handle, Long> inflight) {
        long nowNs = System.nanoTime();
        return inflight.values().stream()
            .min(Long::compare)
            .map(start -> Duration.ofNanos(Math.max(0, nowNs - start)));
    }

    private static String metricName(String name) {
        return PREFIX + name;
    }

    /**
     * All meters are registered eagerly in the constructor, each tagged with the use name.
     */
    static class Meters {

        final Timer storeTime;
        final DistributionSummary storeSize;
        final Counter storeBytes;
        final TimeWindowMax storeActive;
        final Counter storeErrors;

        final Timer loadTime;
        final DistributionSummary loadSize;
        final Counter loadBytes;
        final TimeWindowMax loadActive;
        final Counter loadErrors;

        final Timer deleteTime;
        final Counter deleteErrors;

        private Meters(String useName, PrometheusMeterRegistry prometheusMeterRegistry) {
            storeTime = TimerBuilders.timer(metricName("store.time"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            storeSize = TimerBuilders.distributionSummary(metricName("store.size"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            storeBytes = Counter.builder(metricName("store.bytes"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            // Tracks the maximum recorded count over a one-minute window rotated through 5
            // buckets; the gauge polls that maximum.
            storeActive = new TimeWindowMax(prometheusMeterRegistry.config().clock(), Duration.ofMinutes(1).toMillis(), 5);
            Gauge.builder(metricName("store.active"), storeActive, TimeWindowMax::poll)
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            // Error counters end in ".error", not ".errors".
            storeErrors = Counter.builder(metricName("store.error"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);

            loadTime = TimerBuilders.timer(metricName("load.time"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            loadSize = TimerBuilders.distributionSummary(metricName("load.size"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            loadBytes = Counter.builder(metricName("load.bytes"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            loadActive = new TimeWindowMax(prometheusMeterRegistry.config().clock(), Duration.ofMinutes(1).toMillis(), 5);
            Gauge.builder(metricName("load.active"), loadActive, TimeWindowMax::poll)
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            loadErrors = Counter.builder(metricName("load.error"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);

            deleteTime = TimerBuilders.timer(metricName("delete.time"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
            deleteErrors = Counter.builder(metricName("delete.error"))
                .tag(USE_TAG, useName)
                .register(prometheusMeterRegistry);
        }
    }
}
