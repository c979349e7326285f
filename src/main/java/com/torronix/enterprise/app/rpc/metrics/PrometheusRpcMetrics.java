/*
 * Micrometer-backed RpcMetrics that records every call twice. One record goes into a shared
 * "rpc.all" meter set and the other into a set kept per descriptor and direction. Those
 * per-descriptor sets are built lazily on the first record through computeIfAbsent on concurrent
 * maps, so each descriptor and direction registers its meters only once. Meter names are the
 * direction prefix followed by the descriptor's full path.
 */
package com.torronix.enterprise.app.rpc.metrics;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.ratpack.metrics.registry.TimerBuilders;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.DistributionSummary;
import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Singleton
final class PrometheusRpcMetrics implements RpcMetrics {

    private final PrometheusMeterRegistry registry;

    /**
     * Aggregate across both directions and all descriptors, so a sent call and a received call
     * both count here.
     */
    private final MeterSet allMeters;

    private final Map<RpcDescriptor<?, ?>, MeterSet> sentMeters = new ConcurrentHashMap<>();
    private final Map<RpcDescriptor<?, ?>, MeterSet> receivedMeters = new ConcurrentHashMap<>();

    @Inject
    PrometheusRpcMetrics(PrometheusMeterRegistry prometheusMeterRegistry) {
        this.registry = prometheusMeterRegistry;
        this.allMeters = new MeterSet(prometheusMeterRegistry, "rpc.all");
    }

    @Override
    public void recordSent(RpcDescriptor<?, ?> descriptor, RpcStats stats) {
        allMeters.record(stats);
        // ConcurrentHashMap.computeIfAbsent runs the factory at most once per key, so concurrent
        // first calls for the same descriptor do not register the same meter names twice.
        sentMeters.computeIfAbsent(descriptor, this::createSentMeters).record(stats);
    }

    @Override
    public void recordReceived(RpcDescriptor<?, ?> descriptor, RpcStats stats) {
        allMeters.record(stats);
        receivedMeters.computeIfAbsent(descriptor, this::createReceivedMeters).record(stats);
    }

    private MeterSet createSentMeters(RpcDescriptor<?, ?> descriptor) {
        return new MeterSet(registry, meterName(descriptor, true));
    }

    private MeterSet createReceivedMeters(RpcDescriptor<?, ?> descriptor) {
        return new MeterSet(registry, meterName(descriptor, false));
    }

    private static String meterName(RpcDescriptor<?, ?> descriptor, boolean sent) {
        // For example, a sent call on full path "cache/get" gives the prefix "rpc.sent.cache/get",
        // and MeterSet then appends ".duration" and the other suffixes.
        return "rpc" + (sent ? ".sent." : ".received.") + descriptor.getFullPath();
    }

    private final static class MeterSet {

        private final DistributionSummary sentBodySize;
        private final DistributionSummary receivedBodySize;
        private final Counter failedCount;
        private final Timer duration;

        /**
         * Registers four meters under the prefix: two body-size summaries, a failure counter and a
         * timer.
         */
        private MeterSet(PrometheusMeterRegistry prometheusMeterRegistry, String prefix) {
            this.sentBodySize = TimerBuilders.distributionSummary(prefix + ".sentBodySize").register(prometheusMeterRegistry);
            this.receivedBodySize = TimerBuilders.distributionSummary(prefix + ".receivedBodySize").register(prometheusMeterRegistry);
            this.failedCount = Counter.builder(prefix + ".failed").register(prometheusMeterRegistry);
            this.duration = TimerBuilders.timer(prefix + ".duration").register(prometheusMeterRegistry);
        }

        private void record(RpcStats stats) {
            long sentSize = stats.sentBodySize;
            // A negative size such as -1 is not recorded, while 0 is recorded as a real zero-byte
            // body.
            if (sentSize >= 0) {
                sentBodySize.record(sentSize);
            }
            long receivedSize = stats.receivedBodySize;
            if (receivedSize >= 0) {
                receivedBodySize.record(receivedSize);
            }
            if (stats.failed) {
                failedCount.increment();
            }
            // Negative durations are skipped and zero is recorded, which matches how the sizes are
            // handled.
            if (stats.duration.toMillis() >= 0) {
                duration.record(stats.duration);
            }
        }

    }

}
