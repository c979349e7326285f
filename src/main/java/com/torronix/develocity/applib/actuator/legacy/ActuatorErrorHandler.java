/*
 * Handles errors for the actuator routes. Both server exceptions and client status codes first put
 * the request's referer, user agent and URI into the MDC, then log the error and send an empty
 * response. Server errors always get a 500. Client errors keep their status, except that a 403 is
 * sent as a 404.
 */
package com.torronix.develocity.applib.actuator.legacy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torronix.ratpack.exec.trace.mdc.MdcContext;

import ratpack.error.ClientErrorHandler;
import ratpack.error.ServerErrorHandler;
import ratpack.handling.Context;
import ratpack.http.Request;
import ratpack.http.Status;

final class ActuatorErrorHandler implements ClientErrorHandler, ServerErrorHandler{

    private static final Logger LOG = LoggerFactory.getLogger(ActuatorErrorHandler.class);

    @Override
    public void error(Context ctx, Throwable throwable) {
        putRequestContext(ctx);
        LOG.error("Uncaught server error", throwable);
        // The exception is only logged; the client gets the bare status with no body.
        ctx.getResponse().status(Status.INTERNAL_SERVER_ERROR).send();
    }

    @Override
    public void error(Context ctx, int statusCode) {
        putRequestContext(ctx);

        Status status = Status.of(statusCode);
        Request request = ctx.getRequest();
        // Logs that a 403 is shown to the client as 404, which the response below sends in its place.
        if (status.equals(Status.FORBIDDEN)) {
            LOG.info("Handler returned {} response while accessing {}, returning a {} to client",
                Status.FORBIDDEN.getCode(),
                request.getUri(),
                Status.NOT_FOUND.getCode());
        } else if (status.equals(Status.PAYLOAD_TOO_LARGE)) {
            // Logs the URI, the content length the request declared and the configured maximum, so
            // an oversized upload can be traced.
            LOG.warn("Too large request sent to {} of {} bytes (max allowed: {})",
                request.getUri(),
                request.getContentLength(),
                request.getMaxContentLength());
        } else {
            LOG.warn("A client error {} occurred while accessing {}", status.getCode(), request.getUri());
        }

        // The client receives the original status code, except that a 403 is sent as a 404.
        ctx.getResponse().status(status.equals(Status.FORBIDDEN) ? Status.NOT_FOUND.getCode() : statusCode).send();
    }

    private static void putRequestContext(Context ctx) {
        // A missing header is recorded as "[none]", so each of the three MDC keys is always set
        // before logging.
        MdcContext.putMdc("referer", ctx.header("Referer").orElse("[none]"));
        MdcContext.putMdc("userAgent", ctx.header("User-Agent").orElse("[none]"));
        MdcContext.putMdc("uri", ctx.getRequest().getUri());
    }
}
