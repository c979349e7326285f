/*
 * Sends email through the Mandrill HTTP API. Each send builds a JSON message payload, posts it to
 * the configured send URL through a throttle shared by all sends of this instance, and parses the
 * reply. A non-200 reply, or any recipient reported rejected or invalid, fails the Operation with
 * a MandrillException; otherwise the first result's id is produced and then dropped by send.
 * Throttle activity is published as Prometheus gauges.
 */
package com.torronix.ratpack.email;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.ratpack.exec.Throttles;

import io.micrometer.core.instrument.Gauge;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;
import io.netty.handler.codec.http.HttpResponseStatus;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.Throttle;
import ratpack.func.Action;
import ratpack.http.HttpUrlBuilder;
import ratpack.http.client.HttpClient;
import ratpack.http.client.ReceivedResponse;
import ratpack.http.client.RequestSpec;

/**
 * Mandrill email sender implementation based on the Mandrill API.
 */
public final class MandrillEmailSender implements EmailSender {

    private final MandrillConfig config;
    private final ObjectMapper objectMapper;

    private final Throttle throttle;
    private final HttpClient httpClient;

    @Inject
    public MandrillEmailSender(
        MandrillConfig config,
        HttpClient httpClient,
        ObjectMapper objectMapper,
        PrometheusMeterRegistry prometheusMeterRegistry
    ) {
        this.config = config;
        this.httpClient = httpClient;
        this.objectMapper = objectMapper;

        Throttle throttle = Throttles.ofSize(config.getThrottle());

        // Both gauges read the shared throttle live, showing requests in flight and requests
        // queued for a slot.
        Gauge.builder("MandrillEmailSender.throttle.active", throttle::getActive)
            .register(prometheusMeterRegistry);
        Gauge.builder("MandrillEmailSender.throttle.waiting", throttle::getWaiting)
            .register(prometheusMeterRegistry);

        this.throttle = throttle;
    }

    @Override
    public Operation send(EmailDescriptor email) {
        // operation() discards the message id, so callers see only success or failure.
        return sendRequest(email).operation();
    }

    private Promise<String> sendRequest(EmailDescriptor email) {
        // URI.create throws on a malformed URL here, synchronously from send rather than as a
        // failed promise.
        URI url = toUri(config.getSendMessageUrl());
        ImmutableMap<String, Object> payload = buildPayload(email);

        return httpClient
            .post(url, jsonBody(payload))
            .throttled(throttle)
            .map(response -> parseResponse(response, email));
    }

    @Override
    public Map<String, String> getAttributes() {
        return CollectionHelpers.buildImmutableMap(b -> b
            .put("Type", "Mandrill")
            .put("Server address", config.getSendMessageUrl())
        );
    }

    /**
     * ImmutableMap rejects null values with a NullPointerException, so the API key, both body
     * parts, subject, sender fields and reply-to must be non-null; only a null bcc falls back to
     * an empty string.
     */
    private ImmutableMap<String, Object> buildPayload(EmailDescriptor email) {
        return ImmutableMap.<String, Object>builder()
            .put("key", config.getApiKey())
            .put("async", false)
            .put("message", ImmutableMap.builder()
                .put("html", email.body.html)
                .put("text", email.body.text)
                .put("subject", email.subject)
                .put("from_name", email.fromName)
                .put("from_email", email.fromEmail)
                .put("to", toRecipients(email.toEmails))
                .put("headers", ImmutableMap.of("Reply-To", email.replyToEmail))
                .put("track_clicks", false)
                .put("important", true)
                .put("bcc_address", email.bccEmail == null ? "" : email.bccEmail)
                .build()
            )
            .build();
    }

    /**
     * One entry per address, each typed "to": ["a"] becomes [{"email":"a","type":"to"}].
     */
    private static ImmutableList<ImmutableMap<String, String>> toRecipients(List<String> toEmails) {
        return FluentIterable.from(toEmails)
            .transform(s -> ImmutableMap.of("email", s, "type", "to"))
            .toList();
    }

    private Action<? super RequestSpec> jsonBody(Map<String, Object> payload) {
        // Timeouts are read from config on every request.
        return s -> s.readTimeout(Duration.ofMillis(config.getReadTimeoutMillis()))
            .connectTimeout(Duration.ofMillis(config.getConnectionTimeoutMillis()))
            .getBody().type("application/json")
            .bytes(objectMapper.writeValueAsBytes(payload));
    }

    private String parseResponse(ReceivedResponse response, EmailDescriptor emailDescriptor) throws IOException {
        // The body is parsed as JSON before the status check, so error and success replies alike
        // must be JSON.
        JsonNode body = objectMapper.readTree(response.getBody().getText());
        if (response.getStatusCode() != HttpResponseStatus.OK.code()) {
            int code = body.get("code").intValue();
            String status = body.get("status").textValue();
            String name = body.get("name").textValue();
            String message = body.get("message").textValue();
            // Built from the error object's name, status, code and message, e.g. "Sending
            // EmailDescriptor{...} failed: N (S code C): M."
            String errorMessage = String.format("Sending %s failed: %s (%s code %d): %s.", emailDescriptor, name, status, code, message);
            throw new MandrillException(errorMessage);
        }

        // A 200 reply is read as one result per recipient; the first rejected or invalid entry
        // throws with its reject_reason, even when other recipients were accepted.
        body.forEach((JsonNode item) -> {
            String status = item.get("status").textValue();
            if (status.equals("rejected") || status.equals("invalid")) {
                String reason = item.get("reject_reason").textValue();
                String message = String.format("Sending %s failed: %s: %s.", emailDescriptor, status, reason);
                throw new MandrillException(message);
            }
        });

        // With several accepted recipients, only the first _id is returned.
        return body.get(0).get("_id").asText();
    }

    private URI toUri(String url) {
        return HttpUrlBuilder.base(URI.create(url)).build();
    }

    /**
     * Unchecked, so it can escape the map function and the forEach lambda and fail the promise.
     */
    private static final class MandrillException extends RuntimeException {
        private MandrillException(String message) {
            super(message);
        }
    }
}
