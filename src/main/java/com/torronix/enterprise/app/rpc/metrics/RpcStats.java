/*
 * Immutable input to RpcMetrics. PrometheusRpcMetrics skips a negative size or duration, so
 * passing a negative value keeps that quantity out of the recorded metrics.
 */
package com.torronix.enterprise.app.rpc.metrics;

import java.time.Duration;

/**
 * Standard metrics in common for all RPC calls.
 */
public final class RpcStats {

    public final long sentBodySize;
    public final long receivedBodySize;
    public final Duration duration;
    public final boolean failed;

    public RpcStats(long sentBodySize, long receivedBodySize, Duration duration, boolean failed) {
        this.sentBodySize = sentBodySize;
        this.receivedBodySize = receivedBodySize;
        this.duration = duration;
        this.failed = failed;
    }
}
