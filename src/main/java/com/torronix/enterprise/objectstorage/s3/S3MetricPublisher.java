/*
 * Turns AWS SDK metric collections into Micrometer meters on a Prometheus registry. For each
 * collection, publish takes the operation name and finds or creates that operation's counters,
 * timer and retry summary in a concurrent map. It then records success, duration and retries. Next
 * it walks the per-attempt HTTP client child collections and copies connection-pool values into
 * shared AtomicIntegers that four gauges read, and it records acquire duration on a timer. Meters
 * for eight operations are registered in the constructor, and any other operation gets meters the
 * first time it is seen.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.DistributionSummary;
import io.micrometer.core.instrument.Gauge;
import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import com.torronix.ratpack.metrics.registry.TimerBuilders;

import software.amazon.awssdk.core.metrics.CoreMetric;
import software.amazon.awssdk.http.HttpMetric;
import software.amazon.awssdk.metrics.MetricCategory;
import software.amazon.awssdk.metrics.MetricCollection;
import software.amazon.awssdk.metrics.MetricPublisher;

/**
 * Singleton, so one instance owns the shared concurrency state that the gauges read.
 */
@Singleton
public class S3MetricPublisher implements MetricPublisher {

    private static final String metricPrefix = "objectstorage.s3.client.";

    private final PrometheusMeterRegistry registry;
    /**
     * computeIfAbsent on a ConcurrentHashMap creates each operation's meters at most once, even if
     * publish runs concurrently.
     */
    private final Map<String, OperationMetrics> operationMetrics;

    private final ConcurrencyMetrics concurrencyMetrics;

    @Inject
    public S3MetricPublisher(PrometheusMeterRegistry prometheusMeterRegistry) {
        this.registry = prometheusMeterRegistry;
        this.operationMetrics = new ConcurrentHashMap<>();
        this.concurrencyMetrics = new ConcurrencyMetrics(prometheusMeterRegistry);

        // Pre-registering makes these operations' meters exist at zero before their first call.
        registerOperation("ListObjectsV2");
        registerOperation("CreateMultipartUpload");
        registerOperation("UploadPart");
        registerOperation("CompleteMultipartUpload");
        registerOperation("AbortMultipartUpload");
        registerOperation("GetObject");
        registerOperation("DeleteObject");
        registerOperation("DeleteObjects");

        // The gauges read the AtomicIntegers when they are sampled, so recordHttpMetrics only has
        // to set them; each reads 0 until the first HTTP metrics arrive.
        Gauge.builder("objectstorage.s3.client.http.concurrency.max", concurrencyMetrics.maxConcurrency, AtomicInteger::get).register(prometheusMeterRegistry);
        Gauge.builder("objectstorage.s3.client.http.concurrency.available", concurrencyMetrics.availableConcurrency, AtomicInteger::get).register(prometheusMeterRegistry);
        Gauge.builder("objectstorage.s3.client.http.concurrency.leased", concurrencyMetrics.leasedConcurrency, AtomicInteger::get).register(prometheusMeterRegistry);
        Gauge.builder("objectstorage.s3.client.http.concurrency.acquire.pending", concurrencyMetrics.pendingAcquires, AtomicInteger::get).register(prometheusMeterRegistry);
    }

    @Override
    public void publish(MetricCollection metrics) {
        List<String> operationNames = metrics.metricValues(CoreMetric.OPERATION_NAME);

        if (operationNames.isEmpty()) {
            return; // no operation name -> no metrics
        }

        // Repeated identical names count as one. For example, [GetObject, GetObject] passes, while
        // [GetObject, UploadPart] is logged and dropped.
        if ((operationNames.size() > 1) && (operationNames.stream().distinct().count() > 1)) {
            S3Logging.LOG.warn("More than one {} metric in S3 metric collection: {}, ignoring", CoreMetric.OPERATION_NAME.name(), operationNames);
            return;
        }

        String operationName = operationNames.getFirst();
        // Operations not registered up front get meters lazily, under the same naming scheme.
        OperationMetrics operation = operationMetrics.computeIfAbsent(
            operationName,
            s -> createOperationMetrics(s, registry)
        );

        // Each reported flag counts once, so a collection with no API_CALL_SUCCESSFUL value
        // updates neither counter.
        metrics.metricValues(CoreMetric.API_CALL_SUCCESSFUL).forEach(success -> {
            if (success) {
                operation.successCounter.increment();
            } else {
                operation.failureCounter.increment();
            }
        });

        metrics.metricValues(CoreMetric.API_CALL_DURATION).forEach(duration ->
            operation.apiCallDurationTimer.record(duration)
        );

        metrics.metricValues(CoreMetric.RETRY_COUNT).forEach(retryCount ->
            operation.retryCountSummary.record(retryCount)
        );

        recordHttpMetrics(metrics);
    }

    /**
     * Attempts are visited in order and each overwrites the gauges with its first value, so after
     * a retried call the gauges hold the last attempt's pool state. Acquire duration, by contrast,
     * is recorded for every attempt.
     */
    private void recordHttpMetrics(MetricCollection metrics) {
        forEachHttpClientMetric(metrics, metricCollection -> {

            metricCollection.metricValues(HttpMetric.MAX_CONCURRENCY).stream().findFirst().ifPresent(concurrencyMetrics.maxConcurrency::set);
            metricCollection.metricValues(HttpMetric.AVAILABLE_CONCURRENCY).stream().findFirst().ifPresent(concurrencyMetrics.availableConcurrency::set);
            metricCollection.metricValues(HttpMetric.LEASED_CONCURRENCY).stream().findFirst().ifPresent(concurrencyMetrics.leasedConcurrency::set);
            metricCollection.metricValues(HttpMetric.PENDING_CONCURRENCY_ACQUIRES).stream().findFirst().ifPresent(concurrencyMetrics.pendingAcquires::set);
            metricCollection.metricValues(HttpMetric.CONCURRENCY_ACQUIRE_DURATION).stream().findFirst().ifPresent(concurrencyMetrics.acquireDuration::record);
        });
    }

    /**
     * HTTP client metrics sit two levels down: first the call's ApiCallAttempt children, then each
     * attempt's children named by MetricCategory.HTTP_CLIENT.
     */
    private static void forEachHttpClientMetric(MetricCollection metrics, Consumer<MetricCollection> consumer) {
        metrics
            .childrenWithName("ApiCallAttempt")
            .flatMap(collection ->
                collection.childrenWithName(MetricCategory.HTTP_CLIENT.getValue()))
            .forEach(consumer);
    }

    @Override
    public void close() {}

    private void registerOperation(String operationName) {
        operationMetrics.computeIfAbsent(
            operationName,
            s -> createOperationMetrics(operationName, registry)
        );
    }

    /**
     * Meter names are the prefix, the operation and a suffix, for example
     * objectstorage.s3.client.GetObject.success.
     */
    private static OperationMetrics createOperationMetrics(String operationName, PrometheusMeterRegistry prometheusMeterRegistry) {
        return new OperationMetrics(prometheusMeterRegistry, metricPrefix + operationName);
    }

    /**
     * One set of four meters per operation, shared by every publish call for that operation.
     */
    private static class OperationMetrics {

        final Counter successCounter;
        final Counter failureCounter;
        final DistributionSummary retryCountSummary;
        final Timer apiCallDurationTimer;

        private OperationMetrics(PrometheusMeterRegistry prometheusMeterRegistry, String prefix) {
            successCounter = Counter.builder(prefix + ".success")
                .register(prometheusMeterRegistry);
            failureCounter = Counter.builder(prefix + ".failure")
                .register(prometheusMeterRegistry);
            retryCountSummary = TimerBuilders.distributionSummary(prefix + ".retryCount")
                .register(prometheusMeterRegistry);
            apiCallDurationTimer = TimerBuilders.timer(prefix + ".apiCallDuration")
                .register(prometheusMeterRegistry);
        }
    }

    /**
     * Holds the latest pool values for the gauges. There is a single instance for all operations,
     * so the gauges show whichever call last reported HTTP metrics.
     */
    private static class ConcurrencyMetrics {

        final AtomicInteger maxConcurrency;

        final AtomicInteger availableConcurrency;

        final AtomicInteger leasedConcurrency;

        final AtomicInteger pendingAcquires;

        final Timer acquireDuration;

        private ConcurrencyMetrics(PrometheusMeterRegistry prometheusMeterRegistry) {
            this.maxConcurrency = new AtomicInteger();
            this.availableConcurrency = new AtomicInteger();
            this.leasedConcurrency = new AtomicInteger();
            this.pendingAcquires = new AtomicInteger();

            this.acquireDuration = TimerBuilders.timer("objectstorage.s3.client.http.concurrency.acquire.duration")
                .register(prometheusMeterRegistry);
        }
    }
}
