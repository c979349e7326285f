/*
 * Turns failures in request handling into HTTP error responses. A thrown exception becomes a 500,
 * and a status code becomes a response whose title, message and details are chosen from that
 * status. Both paths pick the body by content negotiation: HTML through the bound ErrorPage
 * renderer, JSON through errorPayload, or, for status codes only, plain text. Before logging, the
 * request's Referer and User-Agent are stored in the MDC. Client errors are logged only while
 * ClientErrorLoggingFeature is enabled.
 */
package com.torronix.ratpack.error;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable2;
import com.torronix.ratpack.exec.trace.mdc.MdcContext;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.handling.Context;
import ratpack.http.Request;
import ratpack.http.Status;
import ratpack.http.internal.HttpHeaderConstants;
import ratpack.jackson.Jackson;

@Singleton
public final class DefaultErrorHandler implements ErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(DefaultErrorHandler.class);

    private final ClientErrorLoggingFeature feature;

    @Inject
    DefaultErrorHandler(ClientErrorLoggingFeature feature) {
        this.feature = feature;
    }

    @Override
    public void error(Context ctx, Throwable throwable) throws Exception {
        recordRequestInfo(ctx);
        // The MDC entries are recorded first so that this log line carries the referer and
        // userAgent values.
        log.error("Uncaught server error", throwable);
        ctx.getResponse().status(Status.INTERNAL_SERVER_ERROR);
        // The HTML branch sets the UTF-8 HTML content type before rendering the ErrorPage. The
        // JSON branch sends only errorMessage, because the details passed are null.
        ctx.byContent(b -> b
            .html(() -> {
                ctx.getResponse().contentType(HttpHeaderConstants.HTML_UTF_8);
                ctx.render(new ErrorPage("Something went wrong"));
            }).json(() -> ctx.render(Jackson.json(errorPayload("A server error occurred.", null))))
        );
    }

    @Override
    public void error(Context ctx, int statusCode) throws Exception {
        Status status = Status.of(statusCode);
        // Logging runs before the 403 is rewritten, so the log reports the status the handler
        // actually returned.
        logClientError(ctx, status);

        // Always return not found if a handler returns forbidden
        if (status.equals(Status.FORBIDDEN)) {
            status = Status.NOT_FOUND;
        }

        // Fetch our error message information
        final String errorTitle;
        final String errorMessage;
        final String errorDetails;
        // For example, 403 becomes 404 above and lands here as "Page Not Found" with the
        // permission hint as details. A 400 falls through to the generic "Error" branch.
        if (Status.UNAUTHORIZED.equals(status)) {
            errorTitle = "Unauthorized";
            errorMessage = "You do not have permission to access this page.";
            errorDetails = null;
        } else if (Status.NOT_FOUND.equals(status)) {
            errorTitle = "Page Not Found";
            errorMessage = "This page does not exist.";
            errorDetails = "(or you do not have permission to view it)";
        } else {
            errorTitle = "Error";
            errorMessage = "Something was wrong with your request.";
            errorDetails = null;
        }

        // Render the response
        ctx.getResponse().status(status);
        ctx
            .byContent(b -> b
                .html(() -> {
                    ctx.getResponse().contentType(HttpHeaderConstants.HTML_UTF_8);
                    ctx.render(new ErrorPage(errorTitle, errorMessage, errorDetails));
                })
                .json(() -> ctx.render(Jackson.json(errorPayload(errorMessage, errorDetails))))
                .noMatch(() -> ctx.render("Error message: " + errorMessage + ", Error details: " + errorDetails))
            );
    }

    /**
     * The errorDetails key is added only when details are non-null, so JSON clients never see a
     * null field. A 404 yields both keys, while a 401 yields only errorMessage.
     */
    private static Map<String, String> errorPayload(String errorMessage, @Nullable2 String errorDetails) {
        Map<String, String> output = new HashMap<>();
        output.put("errorMessage", errorMessage);
        if (errorDetails != null) {
            output.put("errorDetails", errorDetails);
        }
        return output;
    }

    private void logClientError(Context ctx, Status status) {
        // Everything in this block, including the MDC update, is skipped while the feature is
        // disabled. The 403 and 413 cases add an extra line to the generic warning.
        feature.ifEnabled(() -> {
            recordRequestInfo(ctx);
            log.warn("A client error {} occurred while accessing {}.", status.getCode(), ctx.getRequest().getPath());
            if (status.equals(Status.FORBIDDEN)) {
                log.info("Handler returned " + Status.FORBIDDEN.getCode()
                    + " response while accessing {}, returning a " + Status.NOT_FOUND.getCode() + " to client.", ctx.getRequest().getPath());
            } else if (status.equals(Status.PAYLOAD_TOO_LARGE)) {
                final Request request = ctx.getRequest();
                log.warn("Too large request sent to {} of {} bytes (max allowed: {})",
                    request.getUri(), request.getContentLength(), request.getMaxContentLength()
                );
            }
        });
    }

    /**
     * A missing header is recorded as "[none]" rather than left out. Because the values go into
     * the MDC, they also appear on later log lines written in the same context.
     */
    private static void recordRequestInfo(Context ctx) {
        MdcContext.putMdc("referer", ctx.header("Referer").orElse("[none]"));
        MdcContext.putMdc("userAgent", ctx.header("User-Agent").orElse("[none]"));
    }
}
