/*
 * Serves one RPC endpoint over HTTP POST. It picks the request codec from the exact Content-Type,
 * picks the response codec or stream type from the Accept header through byContent, resolves and
 * authorizes a session, decodes the body, passes it to the endpoint, then writes a plain,
 * raw-stream or server-sent-event response. The chosen RequestFormat and ResponseFormat are stored
 * in the request registry so later asynchronous stages can read them back. A close hook notifies
 * the endpoint and records metrics for every request, including rejected ones. The session is
 * resolved before the body is read because the body size limit depends on whether a session
 * exists.
 */
package com.torronix.enterprise.app.rpc.server;

import com.google.common.reflect.TypeToken;
import com.torronix.endpoint.auth.AuthDeclaration;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.app.rpc.RpcError.ErrorType;
import com.torronix.enterprise.app.rpc.RpcHeaders;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;
import com.torronix.enterprise.app.rpc.client.RpcStatusException;
import com.torronix.enterprise.app.rpc.metrics.RpcMetrics;
import com.torronix.enterprise.app.rpc.metrics.RpcStats;
import com.torronix.enterprise.app.rpc.serialize.RpcPayloadSerializer;
import com.torronix.enterprise.app.rpc.serialize.RpcSerializationException;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.ratpack.exec.monitoring.ExecutionMonitoring;
import com.torronix.ratpack.http.HttpHeaderUtils;
import com.torronix.ratpack.http.StreamSubscriptionCloser;
import com.torronix.ratpack.reactive.Publishers;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.util.AsciiString;

import jakarta.validation.ConstraintViolationException;

import java.time.Clock;
import java.time.Duration;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Action;
import ratpack.func.Function;
import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.http.Request;
import ratpack.http.internal.HttpHeaderConstants;
import ratpack.sse.ServerSentEvents;
import ratpack.util.Types;

final class RpcRequestHandler<REQ, RES, SES> implements Handler {

    private static final Logger LOG = LoggerFactory.getLogger(RpcRequestHandler.class);

    private final RpcEndpoint<REQ, RES, SES> endpoint;
    private final RpcPayloadSerializer serialization;
    private final RpcMetrics metricsSink;
    private final ByteBufAllocator allocator;
    private final SessionValidator<SES> sessionValidator;
    /**
     * Given each event-stream context through trackChannel in writeEventStream.
     */
    private final StreamSubscriptionCloser closeConnectionOnShutdownService;
    private final RpcServerConfig config;
    /**
     * Used to measure request latency both in the close hook and in debug logging.
     */
    private final Clock clock;

    RpcRequestHandler(RpcEndpoint<REQ, RES, SES> endpoint,
                      RpcPayloadSerializer serialization,
                      RpcMetrics metricsSink,
                      ByteBufAllocator allocator,
                      SessionValidator<SES> sessionValidator,
                      StreamSubscriptionCloser closeConnectionOnShutdownService,
                      RpcServerConfig config,
                      Clock clock) {
        this.endpoint = endpoint;
        this.metricsSink = metricsSink;
        this.serialization = serialization;
        this.allocator = allocator;
        this.sessionValidator = sessionValidator;
        this.closeConnectionOnShutdownService = closeConnectionOnShutdownService;
        this.config = config;
        this.clock = clock;
    }

    /**
     * Added to the request registry in handle and read back in readRequest; any other Content-Type
     * never gets this far because handle answers 415.
     */
    private enum RequestFormat {
        JSON,
        SMILE,
    }

    /**
     * Registered only in the plain-response branch of byContent, so stream endpoints never carry
     * one and only the plain branch of writeResponse reads it.
     */
    private enum ResponseFormat {
        JSON,
        SMILE,
    }

    @Override
    public void handle(Context ctx) throws Exception {
        // The Content-Length header is logged as -1 when absent; a non-numeric value makes
        // parseLong throw before any response handling is set up.
        LOG.debug(
                "received request from {} to {} of {} bytes",
                HttpHeaderUtils.getClientIp(ctx),
                ctx.getRequest().getPath(),
                ctx.header(HttpHeaderNames.CONTENT_LENGTH).map(Long::parseLong).orElse(-1L)
        );
        ctx.getResponse().noCompress();
        // Registered before the Content-Type check so that even a 415 rejection is reported to the
        // endpoint and to metrics. Any status other than 200 counts as an error, and a missing
        // response Content-Length, as with streamed bodies, is recorded as -1.
        ctx.onClose(outcome -> {
            endpoint.onComplete(ctx, outcome);
            long responseContentLength = Optional.ofNullable(outcome.getResponse().getHeaders().get(HttpHeaderNames.CONTENT_LENGTH))
                    .map(Long::valueOf)
                    .orElse(-1L);
            metricsSink.recordReceived(
                    endpoint.descriptor,
                    new RpcStats(
                            responseContentLength,
                            ctx.getRequest().getContentLength(),
                            Duration.between(ctx.getRequest().getTimestamp(), clock.instant()),
                            outcome.getResponse().getStatus().getCode() != 200
                    )
            );
        });
        // Endpoints without metrics tags return null and skip tagging.
        var keyTransactionType = endpoint.getMetricsTags();
        if (keyTransactionType != null) {
            keyTransactionType.recordCurrent();
        }

        // The match is exact, so a missing header or one with parameters, such as
        // "application/json; charset=utf-8", falls through to 415.
        var contentType = ctx.getRequest().getHeaders().get(HttpHeaderNames.CONTENT_TYPE);
        RequestFormat format;
        if (HttpHeaderValues.APPLICATION_JSON.toString().equals(contentType)) {
            format = RequestFormat.JSON;
        } else if (RpcHeaders.JSON_SMILE_CONTENT_TYPE.toString().equals(contentType)) {
            format = RequestFormat.SMILE;
        } else {
            ctx.clientError(HttpResponseStatus.UNSUPPORTED_MEDIA_TYPE.code());
            return;
        }
        ctx.getRequest().add(format);

        // byContent chooses by the Accept header. Stream endpoints register a single media type,
        // so any other Accept value gets Ratpack's no-match response instead of reaching
        // dispatchRequest.
        ctx.byContent(byContentSpec -> {
            if (endpoint.descriptor.isResponseRawStream()) {
                byContentSpec.type(RpcHeaders.RAW_STREAM_CONTENT_TYPE.toString(), () -> dispatchRequest(ctx));
            } else if (endpoint.descriptor.isResponseEventStream()) {
                byContentSpec.type(HttpHeaderConstants.TEXT_EVENT_STREAM_CHARSET_UTF_8.toString(), () -> dispatchRequest(ctx));
            } else {
                byContentSpec.json(() -> {
                    ctx.getRequest().add(ResponseFormat.JSON);
                    dispatchRequest(ctx);
                });
                byContentSpec.type(RpcHeaders.JSON_SMILE_CONTENT_TYPE.toString(), () -> {
                    ctx.getRequest().add(ResponseFormat.SMILE);
                    dispatchRequest(ctx);
                });
            }
        });
    }

    /**
     * A failure at any stage, including the synchronous throws in resolveSession, is not handled
     * here and goes to the context's error handler.
     */
    private void dispatchRequest(Context ctx) {
        resolveSession(ctx).then(session ->
                readRequest(ctx, session)
                        .flatMap(request -> endpoint.handle(ctx, request, session))
                        .then(response -> writeResponse(ctx, response))
        );
    }

    /**
     * Non-authenticated endpoints get a null session. Otherwise the token header decides: when it
     * is absent, an anonymous-session factory is used if one exists, a null session is returned if
     * no token is required, and INVALID_SESSION is thrown otherwise. When a token is present, it
     * is looked up and authorized.
     */
    private Promise<SES> resolveSession(Context ctx) {
        var authorizationDefinition = endpoint.createSessionSource();
        if (!authorizationDefinition.authenticated) {
            return Promise.ofNull();
        }

        AuthDeclaration.AUTHENTICATED.declare(ctx);
        var tokenHeaderName = RpcHeaders.sessionTokenHeaderFor(endpoint.descriptor);
        var token = ctx.header(tokenHeaderName).orElse(null);
        if (token == null) {
            if (!authorizationDefinition.tokenRequired || !authorizationDefinition.anonymousSession.isEmpty()) {
                // nextOp runs authorizeSession and then yields the same session, so an anonymous
                // session is authorized like a looked-up one.
                return authorizationDefinition.anonymousSession.map(factory -> Promise.flatten(factory).nextOp(this::authorizeSession)).orElseGet(Promise::ofNull);
            }
            throw new RpcServerException(ErrorType.INVALID_SESSION, "No " + tokenHeaderName + " provided");
        }

        // Kept in the request registry so later code on this request can find the token.
        var requestOptions = new RpcRequestOptions(token);
        ctx.getRequest().add(requestOptions);
        // An empty lookup result fails the promise with INVALID_SESSION before any authorization
        // is tried.
        return sessionValidator.findSession(requestOptions)
                .map(session -> session.orElseThrow(() -> new RpcServerException(ErrorType.INVALID_SESSION, "Invalid session token")))
                .nextOp(this::authorizeSession);
    }

    /**
     * A false answer throws inside map, which fails the returned operation and thus the nextOp
     * promise that waits on it.
     */
    private Operation authorizeSession(SES existingToken) {
        return endpoint.isAuthorized(existingToken)
                .map(isAuthorized -> {
                    if (isAuthorized) {
                        return existingToken;
                    } else {
                        throw new RpcServerException(ErrorType.UNAUTHORIZED, "Session token is not authorized for operation");
                    }
                })
                .operation();
    }

    /**
     * Plain requests are read whole and decoded with the codec chosen in handle. Raw-stream
     * requests decode only their metadata now and leave the body as a stream.
     */
    private Promise<REQ> readRequest(Context ctx, SES session) {
        if (endpoint.descriptor.isRequestPlain()) {
            return Promise.<REQ>flatten(() -> {
                                Request request = ctx.getRequest();
                                RequestFormat format = request.get(RequestFormat.class);
                                // Any non-null session, including an anonymous one from the
                                // factory, selects the authenticated limit; only a null session
                                // uses the anonymous limit. Ratpack rejects bodies larger than
                                // this limit.
                                return request.getBody(bodyLimit(session != null).getBytes())
                                        .map(data -> {
                                            if (format == RequestFormat.JSON) {
                                                return serialization.fromJson(endpoint.descriptor.requestType, data.getBuffer());
                                            } else if (format == RequestFormat.SMILE) {
                                                return serialization.fromSmile(endpoint.descriptor.requestType, data.getBuffer());
                                            } else {
                                                throw new UnsupportedOperationException();
                                            }
                                        });
                            })
                            .onError(RpcSerializationException.class, e -> {
                                throw new RpcServerException(ErrorType.INVALID_REQUEST, "unable to deserialize request payload");
                            })
                            .onError(ConstraintViolationException.class, e -> {
                                throw new RpcServerException(ErrorType.INVALID_REQUEST, "validation of request body failed: " + e.getMessage());
                            });
        }

        var rawStreamRequestType = endpoint.descriptor.getRawStreamType();
        if (rawStreamRequestType.isPresent()) {
            // REQ is a RawStream type here, so the unchecked casts only restate the type the
            // descriptor reports.
            return Types.cast(readStreamRequest(ctx, Types.cast(rawStreamRequestType.get())));
        }

        throw new UnsupportedOperationException("unsupported request type: " + endpoint.descriptor.requestType);
    }

    private StorageSize bodyLimit(boolean isAuthenticated) {
        if (isAuthenticated) {
            return config.authenticatedRequestBodyLimit();
        } else {
            return config.anonymousRequestBodyLimit();
        }
    }

    /**
     * Metadata is decoded inside Promise.sync, so a missing or bad header fails the promise before
     * endpoint.handle runs. The body is not touched until the endpoint calls read. It is then
     * given with a Long.MAX_VALUE limit, unlike plain bodies, and its length is -1 when the client
     * sent no Content-Length.
     */
    private <T> Promise<RawStream<T>> readStreamRequest(Context ctx, TypeToken<RawStream<T>> rawStreamRequestType) {
        return Promise.sync(() -> {
            T metadata = readMetadata(ctx, rawStreamRequestType);
            return new RawStream<>() {

                @Override
                public <R> Promise<R> read(Function<? super Chunk<T>, ? extends Promise<R>> consumer) {
                    return Promise.flatten(() -> consumer.apply(Chunk.of(
                            ctx.getRequest().getContentLength(),
                            metadata,
                            ctx.getRequest().getBodyStream(Long.MAX_VALUE)
                    )));
                }

            };
        });
    }

    /**
     * The X-Rpc-Metadata header carries Base64 Smile. When it is absent, the shared Empty instance
     * is returned only if the payload type is Empty; any other type fails with an
     * RpcStatusException.
     */
    private <T> T readMetadata(Context ctx, TypeToken<? extends RawStream<T>> rawStreamRequestType) {
        TypeToken<T> payloadType = RawStream.payloadTypeOf(rawStreamRequestType);
        return ctx.header("X-Rpc-Metadata")
                .map(metadata -> serialization.fromSmileBase64(payloadType, metadata))
                .orElseGet(() -> {
                    if (payloadType.equals(RawStream.Empty.TYPE)) {
                        return Types.cast(RawStream.Empty.INSTANCE);
                    } else {
                        throw createException(endpoint.descriptor, "missing X-Rpc-Metadata");
                    }
                });
    }

    /**
     * Exactly one branch writes the response. A descriptor that is neither plain nor convertible
     * to either stream kind ends in IllegalStateException.
     */
    private void writeResponse(Context ctx, RES response) throws Exception {

        if (endpoint.descriptor.isResponsePlain()) {
            var format = ctx.getRequest().get(ResponseFormat.class);

            AsciiString contentType;
            ByteBuf body;
            if (format == ResponseFormat.JSON) {
                contentType = HttpHeaderValues.APPLICATION_JSON;
                body = serialization.toJsonBuffer(response, allocator);
            } else if (format == ResponseFormat.SMILE) {
                contentType = RpcHeaders.JSON_SMILE_CONTENT_TYPE;
                body = serialization.toSmileBuffer(response, allocator);
            } else {
                throw new UnsupportedOperationException();
            }
            // The guard keeps elapsedSince from being computed when debug logging is off.
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                        "sending response of {} bytes ({}ms)",
                        body.readableBytes(),
                        elapsedSince(ctx).toMillis()
                );
            }
            ctx.getResponse()
                    .contentType(contentType)
                    .send(body);
            return;
        }

        var rawStream = endpoint.descriptor.asResponseRawStream(response);
        if (rawStream.isPresent()) {
            writeStreamResponse(rawStream.get(), ctx);
            return;
        }

        var eventStream = endpoint.descriptor.asResponseEventStream(response);
        if (eventStream.isPresent()) {
            writeEventStream(eventStream.get(), ctx);
            return;
        }

        throw new IllegalStateException("Unhandled response type for descriptor: " + endpoint.descriptor);
    }

    /**
     * The response metadata goes into the X-Rpc-Metadata header unless it is Empty, which mirrors
     * readMetadata on the request side. The final then is needed because a Ratpack promise does
     * nothing until it is subscribed; it also leaves failures to the context error handler.
     */
    private void writeStreamResponse(RawStream<?> stream, Context ctx) {
        Promise<Void> rawStreamPromise = stream.read(chunk -> {
            Object metadata = chunk.getContent();
            if (!(metadata instanceof RawStream.Empty)) {
                ctx.header("X-Rpc-Metadata", serialization.toSmileBase64(metadata, allocator));
            }
            ctx.getResponse().noCompress();
            return chunk.respond(ctx).promise();
        });
        rawStreamPromise.then(Action.noop());
    }

    /**
     * The connection is long-lived, so proxy buffering is disabled and the idle timeout is set to
     * Duration.ZERO, which Ratpack treats as no timeout. Each event is named after its item type's
     * enum name and carries its data as JSON.
     */
    private void writeEventStream(EventStream<?> stream, Context ctx) throws Exception {
        HttpHeaderUtils.disableAccelBuffering(ctx);

        ctx.getRequest().setIdleTimeout(Duration.ZERO);
        stream.read(eventsPublisher -> {
            closeConnectionOnShutdownService.trackChannel(ctx);
            var forkedEventStream = ExecutionMonitoring.monitor(Publishers.forkedPublisher(eventsPublisher, 0, 1, Action.noop()));
            // Any content type already on the response is cleared before the server-sent-events
            // renderer runs.
            ctx.getResponse().getHeaders().remove(HttpHeaderConstants.CONTENT_TYPE);
            ctx.render(ServerSentEvents.serverSentEvents(forkedEventStream, event -> event
                    .event(event.getItem().getType().name())
                    .data(serialization.toJson(event.getItem().getData()))
            ));
        });
    }

    /**
     * Uses the same request-timestamp-to-now calculation as the close hook.
     */
    private Duration elapsedSince(Context ctx) {
        return Duration.between(ctx.getRequest().getTimestamp(), clock.instant());
    }

    /**
     * Produces messages such as "<descriptor> - missing X-Rpc-Metadata".
     */
    private static RpcStatusException createException(RpcDescriptor<?, ?> descriptor, String message) {
        return new RpcStatusException(descriptor + " - " + message, null);
    }

}
