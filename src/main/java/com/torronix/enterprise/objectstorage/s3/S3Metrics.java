/*
 * Micrometer meters for multipart uploads against S3, one set per ObjectStoreUse. The constructor
 * registers timers for creating uploads, uploading parts and completing uploads, a size summary
 * for parts, and counters for aborts and failed aborts, all tagged with the use. The
 * package-private record methods then feed these meters. Instances come from the assisted Factory,
 * which supplies the use while the registry is injected.
 */
package com.torronix.enterprise.objectstorage.s3;

import static com.torronix.ratpack.metrics.registry.TimerBuilders.distributionSummary;
import static com.torronix.ratpack.metrics.registry.TimerBuilders.timer;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.DistributionSummary;
import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;

public final class S3Metrics {

    private static final String METRIC_PREFIX = "objectstorage.s3.";

    static final String USE_TAG = "use";

    private final Timer createUploadTimer;
    private final Timer uploadPartTimer;
    private final DistributionSummary uploadPartSize;
    private final Timer completeUploadTimer;
    private final Counter abortCounter;
    private final Counter abortErrorCounter;

    @Inject
    public S3Metrics(@Assisted ObjectStoreUse use, PrometheusMeterRegistry registry) {
        // Turns the enum constant name into the tag value; for example, FOO_BAR becomes fooBar.
        String useName = ConfigQualifier.upperUnderscoreToLowerCamel.convert(use.name());
        // The full name is objectstorage.s3.store.createUpload.time. The registry shares meters
        // that have the same name and tags, so a second instance for the same use reuses them.
        createUploadTimer = timer(metricName("store.createUpload.time"))
            .tag(USE_TAG, useName)
            .register(registry);
        uploadPartTimer = timer(metricName("store.uploadPart.time"))
            .tag(USE_TAG, useName)
            .register(registry);
        uploadPartSize = distributionSummary(metricName("store.uploadPart.size"))
            .tag(USE_TAG, useName)
            .register(registry);
        completeUploadTimer = timer(metricName("store.completeUpload.time"))
            .tag(USE_TAG, useName)
            .register(registry);
        abortCounter = Counter.builder(metricName("store.abort"))
            .tag(USE_TAG, useName)
            .register(registry);
        abortErrorCounter = Counter.builder(metricName("store.abort.error"))
            .tag(USE_TAG, useName)
            .register(registry);
    }

    void recordCreateUpload(Duration duration) {
        createUploadTimer.record(duration);
    }

    /**
     * One call per part feeds both the latency timer and the part size summary, so their counts
     * stay equal.
     */
    void recordUploadPart(Duration duration, long contentLength) {
        uploadPartTimer.record(duration);
        uploadPartSize.record(contentLength);
    }

    void recordCompleteUpload(Duration duration) {
        completeUploadTimer.record(duration);
    }

    void recordAbort() {
        abortCounter.increment();
    }

    void recordAbortError() {
        abortErrorCounter.increment();
    }

    private static String metricName(String suffix) {
        return METRIC_PREFIX + suffix;
    }

    public interface Factory {

        S3Metrics create(ObjectStoreUse use);
    }
}
