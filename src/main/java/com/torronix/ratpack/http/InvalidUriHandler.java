package com.torronix.ratpack.http;

import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.handling.Context;
import ratpack.handling.Handler;

@Singleton
public final class InvalidUriHandler implements Handler {
    private static final Logger LOG = LoggerFactory.getLogger(InvalidUriHandler.class);

    @Override
    public void handle(Context ctx) {
        try {
            // Parse the query and URI eagerly so that malformed URIs are rejected before delegating to other handlers.
            ctx.getRequest().getQueryParams();
            ctx.getRequest().getUri();
        } catch (Exception e) {
            LOG.debug("Invalid request URI: {}", ctx.getRequest().getRawUri());
            // Responds 400 and stops the chain; later handlers never see the bad URI.
            ctx.clientError(400);
            return;
        }

        ctx.next();
    }
}
