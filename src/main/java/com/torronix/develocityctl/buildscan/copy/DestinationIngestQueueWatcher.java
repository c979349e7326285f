/*
 * Polls the destination's ingest-queue endpoint on a fixed schedule and reports when its pending
 * count crosses two thresholds. start schedules poll on the execution controller's executor, and
 * each poll forks an execution that fetches and parses the JSON and then updates two flags. A
 * listener is called only when its flag changes value. close stops the schedule, and the closed
 * flag suppresses later polls and error messages, so start must be called first and close last.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.Keep;
import com.torronix.ratpack.json.JsonMappers;

import java.net.URI;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ratpack.exec.ExecController;
import ratpack.exec.Promise;
import ratpack.http.client.HttpClient;

final class DestinationIngestQueueWatcher implements AutoCloseable {

    private final URI ingestQueueUrl;
    private final ExecController execController;
    private final HttpClient httpClient;
    private final ObjectMapper objectMapper = JsonMappers.createJsonMapper();
    /**
     * The starting state assumes an empty queue, so a first poll showing a small queue triggers no
     * callbacks.
     */
    private final AtomicBoolean underResumeThreshold = new AtomicBoolean(true);
    private final AtomicBoolean aboveBackoffThreshold = new AtomicBoolean(false);
    private final CliConsole console;
    private final AtomicBoolean closed = new AtomicBoolean();
    private final int backoffThreshold;
    private final int resumeThreshold;
    private final int pollIntervalSeconds;
    private final StatusChangeListener aboveBackoffThresholdListener;
    private final StatusChangeListener underResumeThresholdListener;

    /**
     * Null before start and after stop.
     */
    private @Nullable2 ScheduledFuture<?> pollTask;

    interface StatusChangeListener {
        void onStatusChange(boolean status);
    }

    DestinationIngestQueueWatcher(
        URI destination,
        ExecController execController,
        HttpClient httpClient,
        CliConsole console,
        int backoffThreshold,
        int resumeThreshold,
        int pollIntervalSeconds,
        StatusChangeListener aboveBackoffThresholdStatusChangeListener,
        StatusChangeListener underResumeThresholdStatusChangeListener
    ) {
        this.ingestQueueUrl = destination.resolve("/info/ingest-queue");
        this.execController = execController;
        this.httpClient = httpClient;
        this.console = console;
        this.backoffThreshold = backoffThreshold;
        this.resumeThreshold = resumeThreshold;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.aboveBackoffThresholdListener = Preconditions2.checkNotNull(aboveBackoffThresholdStatusChangeListener);
        this.underResumeThresholdListener = Preconditions2.checkNotNull(underResumeThresholdStatusChangeListener);

        Preconditions2.checkArgument(resumeThreshold <= backoffThreshold, () -> "Resume threshold (" + resumeThreshold + ") cannot be higher than backoffThreshold (" + backoffThreshold + ").");
    }

    void start() {
        // An initial delay of zero makes the first poll run immediately, followed by one every
        // pollIntervalSeconds.
        this.pollTask = execController.getExecutor().scheduleAtFixedRate(this::poll, 0, pollIntervalSeconds, TimeUnit.SECONDS);
    }

    private void stop() {
        var future = this.pollTask;
        if (future != null) {
            // Passing false lets a poll that is already running finish instead of being
            // interrupted.
            future.cancel(false);
        }
        this.pollTask = null;
    }

    private void poll() {
        if (closed.get()) {
            return;
        }

        // The scheduled task runs outside any Ratpack execution, and promises need one, so each
        // poll forks a new execution.
        execController.fork()
            .start(fetchQueueStatus().operation(this::updateStatus));
    }

    private Promise<IngestQueueModel> fetchQueueStatus() {
        // A non-2xx response is only reported and ends the chain. A failed fetch leaves both
        // flags, and so the paused state, unchanged.
        return httpClient.get(ingestQueueUrl)
            .route(r -> !r.getStatus().is2xx(), r -> reportFetchError(r.getStatusCode() + " " + r.getStatus().getMessage()))
            .map(r -> objectMapper.<IngestQueueModel>readValue(r.getBody().getInputStream(), IngestQueueModel.class))
            .onError(e -> reportFetchError(e.toString()));
    }

    private void updateStatus(IngestQueueModel status) {
        // With resume 50 and backoff 100: pending 30 sets only the under flag, pending 120 sets
        // only the above flag, and pending 70 clears both. Exactly 50 or 100 counts as neither.
        boolean z = status.pending < resumeThreshold;
        boolean z1 = status.pending > backoffThreshold;
        if (underResumeThreshold.getAndSet(z) != z) {
            underResumeThresholdListener.onStatusChange(z);
        }
        if (aboveBackoffThreshold.getAndSet(z1) != z1) {
            aboveBackoffThresholdListener.onStatusChange(z1);
        }
    }

    private void reportFetchError(String message) {
        // An in-flight request that fails after close prints nothing.
        if (closed.get()) {
            return;
        }

        console.printErrorLine("Unable to get destination ingest queue size from " + ingestQueueUrl + ": " + message);
    }

    @Override
    public void close() {
        closed.set(true);
        stop();
    }

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    record IngestQueueModel(long pending) {
        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        IngestQueueModel {
        }
    }
}
