/*
 * Pulls log entries in batches, newest first, from the Loki query_range endpoint of the monitoring
 * aggregation pod. captureLogs issues one query over a nanosecond range and retries failures by
 * shrinking the batch, then by waiting for recovery. collectNextQuery inspects a result and either
 * continues before its oldest entry or moves to the next phase of a LogPhaseIterator, calling
 * captureLogs again with a batch size from computeNextBatch. Raw responses can be saved to a debug
 * directory.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.logs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.StreamSupport;

import ratpack.exec.Promise;
import ratpack.http.client.HttpClient;

public class LokiLogCollector {
    /**
     * Upper bound on one response body: 2048 * 1024 * 4 = 8,388,608 bytes (8 MiB), passed to the
     * HTTP client as its max content length.
     */
    private static final int MAX_RESPONSE_BYTES = 2048 * 1024 * 4;
    private static final String direction = "BACKWARD";
    private static final String queryRangePath = "/loki/api/v1/query_range";
    private static final ObjectMapper mapper = new ObjectMapper();
    public static final int maxAttempts = 8; //Max loki attempts with waiting for recovery.
    /**
     * Evaluates to 2 * 1024 * 1024 * 1.32 = 2,768,240 bytes after truncation; compared with the
     * previous response's length in computeNextBatch.
     */
    private static final int sizeThreshold = ((Double) (2 * 1024 * 1024.0 * 1.32)).intValue(); //if response payload is less than this - we use optimized batch sizing
    private static final Duration readTimeout = Duration.ofSeconds(15);
    private static final int recoveryWaitSeconds = 30;
    private static final double growthFactor = 1.3;
    private static final int batchShrinkFactor = 8;
    private static final int shrinkThreshold = 64;
    private static final double bytesPerMegabyte = 1024.0 * 1024;
    private static final double roundingScale = 100.0;
    private static final int minBatchSize = 2;
    private final PodRequester podOperations;
    final SupportBundleRecorder logger;
    private final HttpRunner httpClient;
    private final Optional<Path> debugFilesDirectory;
    /**
     * Pause between attempts once the batch is down to one entry; the shorter constructor sets it
     * to 30,000 ms.
     */
    private final long recoveryWaitMillis;
    /**
     * A no-op until setProgressSink replaces it; progress messages also go to the recorder either
     * way.
     */
    private Consumer<String> progressSink = msg -> {
    };

    LokiLogCollector(PodRequester podRequestOperations,
                     SupportBundleRecorder logger,
                     HttpRunner httpClient,
                     Optional<Path> debugFilesDirectory,
                     long systemRecoveryWaitTimeMillis) {
        this.podOperations = podRequestOperations;
        this.logger = logger;
        this.httpClient = httpClient;
        this.debugFilesDirectory = debugFilesDirectory;
        this.recoveryWaitMillis = systemRecoveryWaitTimeMillis;
    }

    LokiLogCollector(PodRequester podRequestOperations,
                     SupportBundleRecorder logger,
                     HttpRunner httpClient,
                     Optional<Path> debugFilesDirectory) {
        this(podRequestOperations, logger, httpClient, debugFilesDirectory, TimeUnit.SECONDS.toMillis(recoveryWaitSeconds));
    }

    /**
     * Returns the parsed result of one query, or empty when no monitoring deployment exists;
     * timestamps are epoch nanoseconds, as toInstant assumes.
     */
    Optional<LokiQueryResult> captureLogs(final long startTimestamp, final long endTimestamp, int entriesPerQuery, String query) {
        if (findMonitoringDeployment().isEmpty()) {
            logger.logMessage("No monitoring deployment was detected in this installation, skipping logs export.");
            return Optional.empty();
        }
        // attempt advances only on failures at batch size 1; larger batches are shrunk instead, so
        // e.g. 2048 fails through 256, 32 and 1 before the first recovery wait.
        for (int attempt = 0; attempt < maxAttempts; ) {

            reportProgress("Capturing logs at: " + toInstant(endTimestamp) + ", batch size=" + entriesPerQuery);

            try {
                // The pod is looked up on each try; if none is found, the thrown exception goes
                // through the same shrink-or-wait path.
                return queryLokiPod(startTimestamp, endTimestamp, query, entriesPerQuery, findMonitoringPod().orElseThrow(() -> new RuntimeException("No monitoring pod was detected in the installation")));
            } catch (Exception e) {
                logger.logThrowable(e);
                if (entriesPerQuery > 1) {
                    entriesPerQuery = shrinkBatch(entriesPerQuery);
                } else {
                    ++attempt;
                    logger.logMessage("Waiting for the system to recover for " + recoveryWaitMillis + " milliseconds, attempt " + attempt + " out of " + maxAttempts);
                    sleepForRecovery();
                }
            }
        }

        failCapture(endTimestamp);
        return Optional.empty();
    }

    private void sleepForRecovery() {
        try {
            Thread.sleep(recoveryWaitMillis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before aborting the capture with an unchecked exception.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    private Optional<LokiQueryResult> queryLokiPod(long startTimestamp, long endTimestamp, String query, int requestedEntriesPerQuery, Pod lokiPod) {
        // Queries the Loki container through the pod's named ports, saving the raw bytes before
        // parsing data.result into a LokiQueryResult with the batch size and response length.
        return httpClient.runWork(client ->
                podOperations.requestOnNamedPorts(
                                lokiPod, "loki", List.of("http-loki", "http-metrics"),
                                uri -> fetch(client, buildQueryUri(startTimestamp, endTimestamp, uri, requestedEntriesPerQuery, query)))
                        .wiretap(ress -> {
                            saveResponse(ress.getValue(), endTimestamp, requestedEntriesPerQuery);
                        })
                        .map(bs -> new LokiQueryResult(mapper.readTree(bs).get("data").get("result"), requestedEntriesPerQuery, bs.length))
                        .map(Optional::of));
    }

    /**
     * Requests the next batch: continues before the oldest returned entry, or switches to the next pass
     * when fewer entries than requested were returned.
     */
    Optional<LokiQueryResult> collectNextQuery(JsonNode prev, int entriesPerQuery, LogPhaseIterator queryProvider, long lastResponseSizeInBytes) {

        // Counts entries across all returned streams; each stream's values array holds one element
        // per log line.
        int sum = StreamSupport.stream(prev.spliterator(), false)
                .map(LokiLogCollector::getValues)
                .mapToInt(ArrayNode::size)
                .sum();

        // A full batch means more entries may exist before the oldest one; a short batch means the
        // current phase's range is exhausted.
        boolean sizeMismatch = sum != entriesPerQuery;
        if (sizeMismatch && !queryProvider.hasNext()) {
            logger.logMessage(String.format("Requested %d log line(s), but got %d. No more logs available, exiting.", entriesPerQuery, sum));
            return Optional.empty();
        } else {
            Optional<Long> nextEnd = Optional.empty();
            if (sizeMismatch) {
                LogPhaseIterator.LogPhase phase = queryProvider.nextPhase();
                logger.logMessage(String.format("Requested %d log line(s), but got %d. Switching to next pass (%s).", entriesPerQuery, sum, phase.name()));
                nextEnd = Optional.of(queryProvider.getEnd());
            } else {
                // Entries come back newest first, so the last value in each stream is its oldest;
                // the minimum across streams becomes the next end, e.g. streams ending at 1,000
                // and 900 give 900.
                nextEnd = StreamSupport.stream(prev.spliterator(), false)
                        .map(LokiLogCollector::getValues)
                        .map(node -> LokiLogCollector.timestampAt(node, node.size() - 1))
                        .min(Long::compare);
            }

            // Each continuation calls captureLogs with the phase's start and query, the derived
            // end and an adapted batch size; an empty nextEnd yields empty.
            return nextEnd
                    .flatMap(oldest -> captureLogs(queryProvider.getStart(), oldest, computeNextBatch(sizeMismatch, entriesPerQuery, lastResponseSizeInBytes), queryProvider.getQuery()));
        }

    }

    private void reportProgress(String progressMessage) {
        progressSink.accept(progressMessage);
        logger.logMessage(progressMessage);
    }

    /**
     * E.g. 2048 becomes 256, then 32; at 64 or below it drops straight to 1, the last size tried
     * before recovery waits start.
     */
    private static int shrinkBatch(int entriesPerQuery) {
        if (entriesPerQuery > shrinkThreshold) {
            entriesPerQuery = entriesPerQuery / batchShrinkFactor;
        } else {
            entriesPerQuery = minBatchSize - 1; //giving one more try with any batch size less than 2
        }
        return entriesPerQuery;
    }

    private void saveResponse(byte[] response, long finalEndTimestamp, int finalEntriesPerQuery) {
        if (debugFilesDirectory.isEmpty()) {
            return;
        }
        Path directory = this.debugFilesDirectory.get();
        // Named <end nanos>-<batch size>.json, so a retry with the same end and batch size
        // overwrites the earlier file.
        Path file = directory.resolve(finalEndTimestamp + "-" + finalEntriesPerQuery + ".json");

        // Megabytes rounded to two decimals, e.g. 1,572,864 bytes log as 1.5.
        logger.logMessage("Response size (in MB): " + Math.round((response.length / bytesPerMegabyte) * roundingScale) / roundingScale);
        try {
            //save response to the disk
            Files.createDirectories(directory);
            Files.write(file, response);
            logger.logMessage("Response saved to: " + file.toAbsolutePath());
        } catch (IOException e) {
            logger.logMessage("Exception when writing to path: " + file.toAbsolutePath() + e.getMessage());
        }
    }

    private static Instant toInstant(long nanoEpoch) {
        return Instant.ofEpochMilli(TimeUnit.NANOSECONDS.toMillis(nanoEpoch));
    }

    private static Promise<byte[]> fetch(HttpClient http, URI logsURI) {
        return http.request(logsURI, spec -> {
            spec.get();
            // A request that exceeds either limit fails, and captureLogs treats that like any
            // other failure.
            spec.readTimeout(readTimeout);
            spec.maxContentLength(MAX_RESPONSE_BYTES);
        }).map(response -> {
            ByteBuf buffer = response.getBody().getBuffer();
            try {
                return ByteBufUtil.getBytes(buffer);
            } finally {
                // The body buffer is reference-counted, so it is released once its bytes are
                // copied.
                buffer.release();
            }
        });
    }

    private static URI buildQueryUri(Long startTimestamp, Long endTimestamp, URI uri, int entriesPerQuery, String query) {
        // Start and end are nanosecond timestamps; e.g. limit=2048 asks for up to 2048 lines,
        // newest first with direction=BACKWARD.
        return URI.create(uri +
                queryRangePath +
                "?direction=" + LokiLogCollector.direction +
                "&query=" + encodeQuery(query) +
                "&limit=" + entriesPerQuery +
                "&start=" + startTimestamp +
                "&end=" + endTimestamp);
    }

    private static String encodeQuery(String query) {
        return URLEncoder.encode(query, StandardCharsets.UTF_8);
    }

    private static ArrayNode getValues(JsonNode node) {
        return (ArrayNode) node.get("values");
    }

    private static long timestampAt(ArrayNode logEntries, int index) {
        if (logEntries.get(index) == null) {
            throw new IllegalArgumentException("index=" + index + ", size()=" + logEntries.size() + ", content: " + logEntries);
        }
        // Each entry is a [timestamp, line] pair; element 0 is the nanosecond timestamp, read with
        // asLong.
        return logEntries.get(index).get(0).asLong();
    }

    private Optional<Pod> findMonitoringPod() {
        return podOperations.findComponentPodByValue(StandardComponent.MONITORING, "aggregation");
    }

    private Optional<Deployment> findMonitoringDeployment() {
        return podOperations.findComponentDeployment(StandardComponent.MONITORING, "aggregation");
    }

    private void failCapture(long at) {
        String message = "Failed to capture logs starting at: " + toInstant(at);
        logger.logMessage(message + ", exiting.");
        throw new IllegalStateException(message);
    }

    void setProgressSink(Consumer<String> progressSink) {
        this.progressSink = progressSink;
    }


    /**
     * Chooses the next batch size, capped at 2048: after a short batch it resets to 2048;
     * otherwise responses under sizeThreshold grow the batch, e.g. 100 to ceil(130.0) = 130 and 1
     * to max(2, 2) = 2, while larger responses keep it.
     */
    private static int computeNextBatch(boolean reachedEndOfRange, int entriesPerQuery, long lastResponseSizeInBytes) {
        if (reachedEndOfRange) {
            // if all logs have been returned, reset batch size to default
            return 2048;
        } else {
            // If the actual size was small - we're possibly in the sparse logs zone. Increase the batch size by growthFactor
            // Otherwise (if logs are dense) use the same batch size
            int nextQuerySize = lastResponseSizeInBytes < sizeThreshold ? (int) Math.max(Math.ceil(entriesPerQuery * growthFactor), minBatchSize) :
                    //use the same size if we hit the payload limit
                    entriesPerQuery;

            //no need to set batch limit that is too high.
            return Math.min(nextQuerySize, 2048);
        }
    }

    /**
     * Bundles the parsed data.result array with the batch size requested and the response length
     * in bytes.
     */
    record LokiQueryResult(JsonNode result, int requestedEntries, int responseBytes) {
    }
}
