/*
 * Streams Loki log batches into one zip entry under a time limit. writeToZip decides whether the
 * entry is written at all. writeTo queries the first batch with the phase iterator's start, end
 * and query, writes its streams, and asks the collector for the next batch until none is returned
 * or the deadline passes. The elapsed time is kept for getDuration in every case, including a
 * skipped or failed export.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.logs;

import com.torronix.annotations.Nullable;
import com.torronix.develocity.kubernetes.client.supportbundle.HttpRunner;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleRecorder;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleEntry;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.zip.ZipOutputStream;

/**
 * Exports the installation's logs from Loki as one JSON document of log streams, batch after batch through the
 * phases of the given iterator, until the logs are exhausted or the allowed time has passed.
 */
public class LokiExportAction extends SupportBundleEntry {

    /**
     * Entry limit of the first query only; later queries are built by collectNextQuery from the
     * previous result's requested entries and response size.
     */
    private static final int INITIAL_BATCH_SIZE = 2048;

    private final LokiLogCollector collector;
    private final SupportBundleRecorder recorder;
    /**
     * Read on each use rather than once, so describe, writeToZip and writeTo each see the
     * supplier's current value.
     */
    private final Supplier<Duration> maxTime;
    private final Clock clock;
    private final Optional<Instant> since;
    private final Optional<Instant> until;
    private final LogPhaseIterator phases;
    /**
     * How long the export took; null until it has run.
     */
    @Nullable
    private Duration duration;

    public LokiExportAction(String outputPath,
                            PodRequester podOperations,
                            SupportBundleRecorder recorder,
                            HttpRunner httpRunner,
                            Optional<Path> debugFilesDirectory,
                            Supplier<Duration> maxTime,
                            Clock clock,
                            Optional<Instant> since,
                            Optional<Instant> until,
                            LogPhaseIterator phases) {
        super(outputPath);
        this.collector = new LokiLogCollector(podOperations, recorder, httpRunner, debugFilesDirectory);
        this.recorder = recorder;
        this.maxTime = maxTime;
        this.clock = clock;
        this.since = since;
        this.until = until;
        this.phases = phases;
    }

    @Override
    public void describe(SupportBundleLogger sink) {
        if (maxTime.get().isPositive()) {
            sink.logMessage("Collecting logs - this can take up to " + maxTime.get().toMinutes() + " minutes");
        }
        // Hands the collector the logger's error method, so problems it reports during the export
        // reach this sink.
        collector.setProgressSink(sink::logError);
    }

    /**
     * A zero or negative time limit skips the export, and no entry is written.
     */
    @Override
    public void writeToZip(SupportBundleRecorder executionContext, ZipOutputStream stream) throws IOException {
        // isPositive is false for both zero and negative limits. Duration is set to zero so that
        // getDuration reports a skipped export as zero rather than null.
        if (!maxTime.get().isPositive()) {
            duration = Duration.ZERO;
            executionContext.logMessage("Skipping logs export to " + getPath() + " because fetch-logs-max-time is set to 0");
            return;
        }
        super.writeToZip(executionContext, stream);
    }

    @Override
    public void writeTo(OutputStream out) {
        Instant started = clock.instant();
        // The deadline is fixed from one read of the limit. For example, a start at 10:00:00 with
        // a 5-minute limit gives a deadline of 10:05:00.
        Instant deadline = started.plus(maxTime.get());
        recorder.logMessage("Exporting logs to " + getPath() + " (since: " + since.map(Instant::toString).orElse("default")
            + ", until: " + until.map(Instant::toString).orElse("now") + ")");
        // Try-with-resources closes the writer even when a query throws.
        try (LogStreamWriter writer = new LogStreamWriter(out)) {
            Optional<LokiLogCollector.LokiQueryResult> batch = collector.captureLogs(phases.getStart(), phases.getEnd(), INITIAL_BATCH_SIZE, phases.getQuery());
            while (batch.isPresent()) {
                LokiLogCollector.LokiQueryResult result = batch.get();
                result.result().forEach(writer::writeStream);
                // Checked only after a batch has been written, so a query in flight is finished
                // and kept, and the export can overrun the limit by one query.
                if (clock.instant().isAfter(deadline)) {
                    recorder.logMessage("Stopping logs export to " + getPath() + " because fetch-logs-max-time has passed");
                    break;
                }
                // An empty result from the collector ends the loop.
                batch = collector.collectNextQuery(result.result(), result.requestedEntries(), phases, result.responseBytes());
            }
        } finally {
            // In the finally block, so the duration is set even when a query throws.
            duration = Duration.between(started, clock.instant());
        }
    }

    @Nullable
    public Duration getDuration() {
        return duration;
    }
}
