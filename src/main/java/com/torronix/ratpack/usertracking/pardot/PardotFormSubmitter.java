/*
 * Validates a form object and turns it into a query-string body with the injected Jackson mapper.
 * It then POSTs that body, form-encoded, to the handler base URL extended by the form type's path.
 * Validation runs synchronously before any request is built, so a ConstraintViolationException is
 * thrown straight out of submit rather than carried in the Operation. A non-2xx response, by
 * contrast, surfaces as a failed Operation.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.query.QueryStrings;
import com.torronix.ratpack.validation.Validator2;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;
import ratpack.http.HttpUrlBuilder;
import ratpack.http.client.HttpClient;

/**
 * Validates form data and posts it, form-encoded, to a Pardot form handler.
 */
@Singleton
final class PardotFormSubmitter implements FormSubmitter {

    private static final Logger LOG = LoggerFactory.getLogger(PardotFormSubmitter.class);

    private final PardotConfig config;
    private final Validator2 validator;
    private final HttpClient httpClient;
    private final ObjectMapper objectMapper;
    private final URI handlerUri;

    @Inject
    PardotFormSubmitter(PardotConfig config, Validator2 validator, HttpClient httpClient, ObjectMapper objectMapper) {
        this.config = config;
        this.validator = validator;
        this.httpClient = httpClient;
        this.objectMapper = objectMapper;
        // The base URL is parsed once, here, so a malformed configured value fails construction.
        this.handlerUri = URI.create(config.formHandlerBaseUrl);
    }

    @Override
    public Operation submit(FormType type, Object data) {
        // A null data object passes unchecked. Otherwise any violation throws, and the object's
        // ValidationGroups annotation is used because no groups are passed.
        validator.validate(data);
        return postForm(HttpUrlBuilder.base(handlerUri).path(type.path()).build(), QueryStrings.toQueryString(objectMapper, data));
    }

    private Operation postForm(URI uri, String data) {
        // Timeouts come from the same config as cookie linking. The body is sent as text under the
        // form-encoded content type, so it must already be in key=value&... form.
        return httpClient.post(uri, spec -> spec
                .readTimeout(config.readTimeout)
                .connectTimeout(config.connectionTimeout)
                .getBody().type("application/x-www-form-urlencoded").text(data))
                .mapIf(r -> !r.getStatus().is2xx(), r -> {
                    // The error message embeds the submitted body, and so does the log line, so
                    // failures show exactly what was sent.
                    throw new IllegalStateException("Unexpected response status (" + r.getStatus().getCode() + ") from Pardot (" + uri + ") whilst sending: " + data);
                })
                .onYield(() -> LOG.info("Submitting form to Pardot, path: {}, data: {}", uri.toASCIIString(), data))
                .operation();
    }

}
