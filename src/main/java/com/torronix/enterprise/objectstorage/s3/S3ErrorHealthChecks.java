/*
 * Tracks S3 client responses in time-decaying rolling counters and exposes two health checks over
 * them. recordResponse adds every response to a total counter, and counts each error by HTTP
 * status code or by exception class in maps that create counters on first use. The HTTP check is
 * unhealthy whenever any status-code count in the window is non-zero. The connectivity check
 * compares exception counts with the total against a percentage threshold. All counters share the
 * window and bucket count from the config.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.github.rollingmetrics.counter.SmoothlyDecayingRollingCounter;
import com.github.rollingmetrics.counter.WindowCounter;
import com.google.common.collect.ImmutableList;
import com.google.inject.Singleton;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Promise;
import ratpack.exec.Result;
import ratpack.health.HealthCheck;

import software.amazon.awssdk.core.SdkResponse;
import software.amazon.awssdk.services.s3.model.S3Exception;

@Singleton
public class S3ErrorHealthChecks implements HealthCheckProvider {

    private static final Logger LOG = LoggerFactory.getLogger(S3ErrorHealthChecks.class);

    private static final String HTTP_ERRORS_CHECK_NAME = "S3HttpErrors";
    private static final String CONNECTIVITY_ERRORS_CHECK_NAME = "S3ConnectivityErrors";

    private final boolean enabled;
    private final S3HealthCheckConfig config;
    private final String nameSuffix;

    /**
     * Total of all recorded responses, successes and failures alike, used as the denominator for
     * the connectivity threshold.
     */
    private final WindowCounter windowCounter;

    private final ConcurrentHashMap<Integer, WindowCounter> statusCodeCounters = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Class<? extends Throwable>, WindowCounter> exceptionCounters = new ConcurrentHashMap<>();

    public S3ErrorHealthChecks(boolean healthCheckEnabled, S3HealthCheckConfig healthCheckConfig, String nameSuffix) {
        this.enabled = healthCheckEnabled;
        this.config = healthCheckConfig;
        this.nameSuffix = nameSuffix;
        this.windowCounter = createWindowCounter();
    }

    /**
     * Both checks are named with the suffix so several instances can register side by side; when
     * disabled, none are offered.
     */
    @Override
    public Collection<HealthCheck> healthChecks() {
        if (enabled) {
            return ImmutableList.of(
                HealthCheck.of(HTTP_ERRORS_CHECK_NAME + nameSuffix, registry -> Promise.value(buildHttpErrorsResult())),
                HealthCheck.of(CONNECTIVITY_ERRORS_CHECK_NAME + nameSuffix, registry -> Promise.value(buildConnectivityErrorsResult()))
            );
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Any exception while recording is logged and swallowed, so the caller never sees it.
     */
    void recordResponse(Result<? extends SdkResponse> result) {
        try {
            if (result.isSuccess()) {
                int statusCode = result.getValue().sdkHttpResponse().statusCode();
                // Successful calls with a status outside 200-399, such as 404 or 503, count as
                // HTTP errors.
                if (statusCode < 200 || statusCode >= 400) {
                    incrementCounter(statusCodeCounters, statusCode);
                }
            } else {
                recordFailure(result.getThrowable());
            }
            windowCounter.add(1);
        } catch (Throwable e) {
            LOG.warn("Recording client response result for health check failed: {}", e.getMessage());
        }
    }

    private void recordFailure(Throwable throwable) {
        // An S3Exception wrapped as the cause counts under its HTTP status code; any other failure
        // counts under the outer throwable's class.
        Throwable cause = throwable.getCause();
        if (cause instanceof S3Exception) {
            incrementCounter(statusCodeCounters, ((S3Exception) cause).statusCode());
        } else {
            incrementCounter(exceptionCounters, throwable.getClass());
        }
    }

    private HealthCheck.Result buildHttpErrorsResult() {
        List<Map.Entry<Integer, Long>> counts = nonZeroCounts(statusCodeCounters, Function.identity());
        if (counts.isEmpty()) {
            return HealthCheck.Result.healthy();
        }
        return HealthCheck.Result.unhealthy(describeCounts(counts));
    }

    private HealthCheck.Result buildConnectivityErrorsResult() {
        List<Map.Entry<String, Long>> counts = nonZeroCounts(exceptionCounters, Class::getName);
        long sum = counts.stream()
            .mapToLong(Map.Entry::getValue)
            .sum();
        double errorThreshold = (double) config.getErrorThresholdPercent() / 100;
        // Example: a threshold of 5 gives 0.05, so with 200 responses in the window, 10 or more
        // connectivity errors make the check unhealthy. The sum > 0 test keeps an empty window
        // healthy.
        if (sum >= windowCounter.getSum() * errorThreshold && sum > 0) {
            return HealthCheck.Result.unhealthy(describeCounts(counts));
        }
        return HealthCheck.Result.healthy();
    }

    private WindowCounter createWindowCounter() {
        Duration duration = config.getWindowDuration();
        // One bucket per 15 minutes, capped at 672 (a week of 15-minute slots) and floored at 20:
        // the 24-hour default gives 96, and a 1-hour window gives 20.
        int buckets = Math.max(Math.min((int) (duration.toMinutes() / Duration.ofMinutes(15).toMinutes()), 7 * 24 * 4), 20);
        return new SmoothlyDecayingRollingCounter(duration, buckets);
    }

    private <K> void incrementCounter(ConcurrentHashMap<K, WindowCounter> map, K key) {
        // compute runs atomically per key, so concurrent first errors for one key create a single
        // counter that starts at 1.
        map.compute(key, (key1, counter) -> {
            if (counter == null) {
                WindowCounter freshCounter = createWindowCounter();
                freshCounter.add(1);
                return freshCounter;
            } else {
                counter.add(1);
                return counter;
            }
        });
    }

    /**
     * Decayed counters that reach zero are dropped, and entries are sorted by the extracted key so
     * the output order is stable.
     */
    private static <K, C extends Comparable<C>> List<Map.Entry<C, Long>> nonZeroCounts(ConcurrentHashMap<K, WindowCounter> map, Function<K, C> comparatorExtractor) {
        return map.entrySet().stream()
            .map(e -> Map.entry(comparatorExtractor.apply(e.getKey()), e.getValue().getSum()))
            .filter(e -> e.getValue() > 0)
            .sorted(Map.Entry.comparingByKey())
            .toList();
    }

    /**
     * Produces text such as {404=3, 503=1}.
     */
    private static <K, C extends Comparable<C>> String describeCounts(List<Map.Entry<K, Long>> counts) {
        return "{" + counts.stream()
            .map(e -> e.getKey() + "=" + e.getValue())
            .collect(Collectors.joining(", ")) + "}";
    }
}
