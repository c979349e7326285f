/*
 * Runs Operator-side bundle generation over HTTP. `generateAndDownload` POSTs a trigger with query
 * parameters, then GETs the same URI every two seconds until it reports ready, then GETs it once
 * more, streaming the body into the destination file. Progress details found in poll bodies are
 * forwarded to the supplied logger. A 401 from any of these calls becomes
 * `OperatorRejectedException`, other failures become `RuntimeException`, and all of them are
 * printed to the console and rethrown unchecked.
 */
package com.torronix.develocityctl.supportbundle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.develocity.kubernetes.client.supportbundle.SupportBundleInclusion;
import com.torronix.develocity.kubernetes.client.supportbundle.logging.SupportBundleLogger;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.obfuscation.KeepRecord;
import com.torronix.ratpack.json.JsonMappers;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ratpack.http.HttpUrlBuilder;
import ratpack.util.Exceptions;

class SupportBundleDownloader {

    /**
     * The deadline is counted from the start of polling, using the injected clock.
     */
    private static final Duration POLL_TIMEOUT = Duration.ofHours(12);
    private static final int UNAUTHORIZED_STATUS = 401;

    private static final ObjectMapper JSON_MAPPER = JsonMappers.createJsonMapper();

    private final CliConsole console;
    private final SupportBundleLogger progressSink;
    private final Clock clock;

    SupportBundleDownloader(SupportBundleLogger progressSink, CliConsole console, Clock clock) {
        this.progressSink = progressSink;
        this.console = console;
        this.clock = clock;
    }

    /**
     * Empty `since` and `until` values are left out of the trigger query. The token, when present,
     * is sent as a header on every request.
     */
    record GenerationRequest(
        URI uri,
        Path destination,
        String requestId,
        Optional<Instant> since,
        Optional<Instant> until,
        Duration logsFetchMaxTime,
        Duration metricsFetchMaxTime,
        Set<SupportBundleInclusion> dataSets,
        Optional<String> token
    ) {}

    void generateAndDownload(GenerationRequest params) {
        URI uri = params.uri().resolve("/gradle-enterprise/support-bundle/" + params.requestId());

        // The inclusion parameters are merged with the time parameters. Durations and instants are
        // rendered with `toString`, and `toUnmodifiableMap` throws if both sources produce the
        // same key.
        Map<String, String> requestParams = Stream.of(
            SupportBundleInclusion.toQueryParams(params.dataSets()),
            Map.of(
                "since", params.since(),
                    "until", params.until(),
                    "logsFetchMaxTime", Optional.of(params.logsFetchMaxTime()),
                    "metricsFetchMaxTime", Optional.of(params.metricsFetchMaxTime())
                ).entrySet().stream()
                    .filter(entry -> entry.getValue().isPresent())
                    .collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().orElseThrow().toString()))
            )
            .flatMap(map -> map.entrySet().stream())
                .collect(Collectors.toUnmodifiableMap(Map.Entry::getKey, Map.Entry::getValue));

        Optional<String> token = params.token();

        try {
            HttpResponse<String> response = postTrigger(uri, requestParams, token);
            // Surface 401 as a typed exception so the caller can report an authentication failure.
            if (response.statusCode() == UNAUTHORIZED_STATUS) {
                throw new OperatorRejectedException("The Operator rejected the support bundle request");
            }
            if (response.statusCode() != 200) {
                throw new RuntimeException("Failed to trigger support bundle generation: " + response.body());
            }

            // Only a status of 200 or 201 from polling counts as ready.
            HttpResponse<String> poll = pollUntilReady(uri, progressSink, token);
            if (!List.of(200, 201).contains(poll.statusCode())) {
                throw new RuntimeException("Failed to poll for support bundle generation: " + poll.body());
            }

            // Uses the same URI as polling. `sendGet` lets 201 and 202 through, so they are
            // rejected here by the check for 200.
            HttpResponse<Path> fileResponse = fetchFile(uri, params.destination(), token);
            if (fileResponse.statusCode() != 200) {
                throw new RuntimeException("Failed to poll for support bundle generation: " + fileResponse.body());
            }

            console.printLineWithTime("Support bundle was successfully downloaded");
        } catch (Exception e) {
            console.printLineWithTime("Failed to generate support bundle: " + e.getMessage());
            // `Exceptions.uncheck` returns runtime exceptions as they are, so
            // `OperatorRejectedException` keeps its type for the caller's authentication message.
            throw Exceptions.uncheck(e);
        }
    }

    private static HttpResponse<Path> fetchFile(URI bundleUri, Path supportBundleDestination, Optional<String> token) throws IOException, InterruptedException {
        return sendGet(bundleUri, HttpResponse.BodyHandlers.ofFile(supportBundleDestination), token);
    }

    /**
     * A 200 returns at once. A 202 reports progress, checks the deadline, sleeps two seconds and
     * polls again. A 201 reports progress and sleeps once, then leaves the loop and is returned.
     */
    private HttpResponse<String> pollUntilReady(URI bundleUri, SupportBundleLogger progressSink, Optional<String> token) throws IOException, InterruptedException {
        Instant cutoff = clock.instant().plus(POLL_TIMEOUT);
        HttpResponse<String> poll;
        do {
            poll = sendGet(bundleUri, HttpResponse.BodyHandlers.ofString(), token);
            if (poll.statusCode() == 200) {
                return poll;
            }

            reportPollResponse(progressSink, poll.body());
            if (clock.instant().isAfter(cutoff)) {
                throw new RuntimeException("Timed out waiting for support bundle to be generated: " + poll.body().replace(System.lineSeparator(), ""));
            }

            TimeUnit.SECONDS.sleep(2L);
        } while (poll.statusCode() == 202);

        return poll;
    }

    private void reportPollResponse(SupportBundleLogger progressSink, String responseBody) throws JsonProcessingException {
        // A blank body means the Operator has no progress yet. A generic message is logged and a
        // dot is printed as a heartbeat.
        if (responseBody.isBlank()) {
            progressSink.logMessage("Preparing support bundle collection...");
            console.printLineWithTime(".");
        } else {
            PollResponse pollResponse = JSON_MAPPER.readValue(responseBody, PollResponse.class);
            // Zero counts are skipped. The total is sent before the current number, because the
            // reporter rejects a current number larger than the total.
            if (pollResponse.totalActionsCount() != 0) {
                progressSink.logProgress(pollResponse.totalActionsCount());
            }
            if (pollResponse.currentlyExecutedActionNumber() != 0) {
                progressSink.logCode(pollResponse.currentlyExecutedActionNumber());
            }
            progressSink.logMessage(pollResponse.actionHeader());
            progressSink.logError(pollResponse.detailedProgressInformation());
        }
    }

    @KeepRecord
    @JsonIgnoreProperties(ignoreUnknown = true)
    private record PollResponse(
        int totalActionsCount,
        int currentlyExecutedActionNumber,
        String actionHeader,
        String detailedProgressInformation
    ) {}

    private static HttpResponse<String> postTrigger(URI uri, Map<String, String> params, Optional<String> token)
            throws IOException, InterruptedException {
        // The parameters are sent as a query string, and the POST has no body.
        URI requestUri = HttpUrlBuilder.base(uri).params(params).build();
        // The `User-Agent` tells the Operator whether the CLI runs as a container, based on the
        // `ENTERPRISE_CLI_DOCKER_CONTAINER` environment variable being the string `true`.
        HttpRequest.Builder builder = HttpRequest.newBuilder().uri(requestUri)
                .header("User-Agent", Boolean.TRUE.toString().equals(System.getenv("ENTERPRISE_CLI_DOCKER_CONTAINER"))
                        ? "develocityctl-container" : "develocityctl-jar")
                .POST(HttpRequest.BodyPublishers.noBody())
                .timeout(Duration.of(10, ChronoUnit.SECONDS));
        applyToken(builder, token);
        // A new client is created for each request and closed when the block ends. Each request
        // has its own ten-second timeout.
        try (HttpClient client = HttpClient.newHttpClient()) {
            return client.send(builder.build(), HttpResponse.BodyHandlers.ofString());
        }
    }

    private static <T> HttpResponse<T> sendGet(URI uri, HttpResponse.BodyHandler<T> bodyHandler, Optional<String> token)
            throws IOException, InterruptedException {
        HttpRequest.Builder builder = HttpRequest.newBuilder().uri(uri).GET().timeout(Duration.of(10, ChronoUnit.SECONDS));
        applyToken(builder, token);
        try (HttpClient client = HttpClient.newHttpClient()) {
            HttpResponse<T> poll = client.send(builder.build(), bodyHandler);

            // A 401 is thrown as its own type before the general status check, so authentication
            // failures stay distinguishable.
            if (poll.statusCode() == UNAUTHORIZED_STATUS) {
                throw new OperatorRejectedException("The Operator rejected the support bundle request");
            }

            // Only 200, 201 and 202 pass. Callers decide which of these they actually accept.
            if (!List.of(200, 201, 202).contains(poll.statusCode())) {
                throw new RuntimeException("Received unexpected status code " + poll.statusCode() + " while polling for generated bundle. Body: " + poll.body());
            }

            return poll;
        }
    }

    private static void applyToken(HttpRequest.Builder builder, Optional<String> token) {
        token.ifPresent(value -> builder.header("X-Develocity-Support-Bundle-Token", value));
    }

    /** Thrown when the Operator answers a support bundle request with 401. */
    static final class OperatorRejectedException extends RuntimeException {
        OperatorRejectedException(String message) {
            super(message);
        }
    }
}
