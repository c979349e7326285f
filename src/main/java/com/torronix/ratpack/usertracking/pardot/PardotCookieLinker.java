/*
 * Ties a visitor id to a prospect email by sending a GET to the configured cookie-linking
 * endpoint, and returns a Ratpack Operation. The base URI is parsed once, at construction, from
 * PardotConfig. Each call adds the account, campaign, version, visitor and email query parameters
 * and applies the configured read and connect timeouts. A non-2xx response fails the returned
 * Operation instead of completing it.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;
import ratpack.http.HttpUrlBuilder;
import ratpack.http.client.HttpClient;

@Singleton
final class PardotCookieLinker implements CookieLinker {

    private static final Logger LOG = LoggerFactory.getLogger(PardotCookieLinker.class);

    private final PardotConfig config;
    private final HttpClient httpClient;
    private final URI endpoint;

    @Inject
    PardotCookieLinker(PardotConfig config, HttpClient httpClient) {
        this.config = config;
        this.httpClient = httpClient;
        // URI.create throws on a malformed base URL, so bad configuration fails when this object
        // is built rather than on each request.
        this.endpoint = URI.create(config.cookieLinkingBaseUrl);
    }

    @Override
    public Operation linkCookieToProspect(String visitorId, String email) {
        URI uri = HttpUrlBuilder.base(endpoint)
                .path("analytics")
                .params(
                        "account_id", config.trackingAccountId,
                        "campaign_id", config.trackingCampaignId,
                        "ver", "3",
                        "visitor_id", visitorId,
                        "pi_email", email)
                .build();
        // The response body is never read. operation() discards the value once the status check
        // has passed, and the log line records the full URI, including the email parameter.
        return httpClient.get(uri, spec -> spec
                .readTimeout(config.readTimeout)
                .connectTimeout(config.connectionTimeout))
                .mapIf(r -> !r.getStatus().is2xx(), r -> {
                    // The message carries the status code and the whole request URI, so the
                    // failing call can be identified from the error alone.
                    throw new IllegalStateException("Unexpected response status (" + r.getStatus().getCode() + ") from Pardot (" + uri + ")");
                })
                .onYield(() -> LOG.info("Submitting cookie link to Pardot, path: {}", uri))
                .operation();
    }

}
