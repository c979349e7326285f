/*
 * Sends RPC calls as HTTP POST requests and turns each response into a typed value, a raw byte
 * stream or a server-sent event stream. execute picks a RequestConfigurer from the descriptor's
 * request kind and a Requester from its response kind. The configurer hands a RequestBody to the
 * requester, which issues the HTTP call, checks the status and content type, records metrics and
 * decodes the result. A non-200 response always ends in an exception from parseErrorResponse. The
 * configurer is closed only once the whole promise, retries included, has completed, so a buffered
 * body stays available to every attempt.
 */
package com.torronix.enterprise.app.rpc.client;

import com.google.common.reflect.TypeToken;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.core.request.RequestIds;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.app.rpc.RpcError;
import com.torronix.enterprise.app.rpc.RpcHeaders;
import com.torronix.enterprise.app.rpc.metrics.RpcMetrics;
import com.torronix.enterprise.app.rpc.metrics.RpcStats;
import com.torronix.enterprise.app.rpc.serialize.RpcPayloadSerializer;
import com.torronix.enterprise.app.rpc.serialize.RpcSerializationException;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.EventType;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.app.rpc.stream.StreamEvent2;
import com.torronix.ratpack.exec.monitoring.ExecutionMonitoring;
import com.torronix.ratpack.exec.trace.mdc.MdcContext;
import com.torronix.ratpack.http.HttpHeaderUtils;
import com.torronix.ratpack.http.client.HttpClientProvider;
import com.torronix.ratpack.http.client.TlsConfigurer;
import com.torronix.ratpack.retry.RetryExecutor;
import com.torronix.ratpack.retry.RetryTiming;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.util.ReferenceCounted;

import jakarta.validation.ConstraintViolationException;

import java.net.URI;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.http.Headers;
import ratpack.http.HttpUrlBuilder;
import ratpack.http.client.HttpClient;
import ratpack.http.client.ReceivedResponse;
import ratpack.http.client.RequestSpec;
import ratpack.http.client.StreamedResponse;
import ratpack.http.internal.HttpHeaderConstants;
import ratpack.sse.internal.ServerSentEventDecodingPublisher;
import ratpack.stream.bytebuf.ByteBufStreams;
import ratpack.util.Exceptions;
import ratpack.util.Types;

final class HttpRpcClient implements RpcClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpRpcClient.class);
    /**
     * MDC key under which a call's request id is kept while its promise runs.
     */
    private static final String REQUEST_ID_KEY = "rpcRequestId";

    private final HttpClientProvider httpService;
    final RpcPayloadSerializer serialization;
    private final RpcMetrics metricsSink;
    final ByteBufAllocator allocator;
    final Duration readTimeout;
    final Duration connectTimeout;
    /**
     * Passed to maxContentLength on buffered responses only; streamed responses are not capped
     * here.
     */
    private final int maxResponseLength;
    final TlsConfigurer tlsConfigurer;
    private final Clock clock;
    private final RetryExecutor retryService;
    private final RetryTiming retryConfig;

    HttpRpcClient(
            HttpClientProvider httpService,
            RpcPayloadSerializer serialization,
            RpcMetrics metricsSink,
            ByteBufAllocator allocator,
            Duration connectTimeout,
            Duration readTimeout,
            int maxResponseLength,
            boolean allowUntrustedSsl,
            Optional<Path> x509PemCertificateSetPath,
            Clock clock,
            RetryExecutor retryService,
            RetryTiming retryConfig,
            @Nullable2 String endpointIdentificationAlgorithm
    ) {
        this.httpService = httpService;
        this.serialization = serialization;
        this.metricsSink = metricsSink;
        this.allocator = allocator;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.maxResponseLength = maxResponseLength;
        // Built once from the SSL flags and certificate path, then applied to every request when
        // the POST body is configured.
        this.tlsConfigurer = TlsConfigurer.create(allowUntrustedSsl, x509PemCertificateSetPath, endpointIdentificationAlgorithm);
        this.clock = clock;
        this.retryService = retryService;
        this.retryConfig = retryConfig;
    }

    @Override
    public <REQ, RES> Promise<RES> execute(RpcCall<REQ, RES> call) {
        // Promise.flatten defers building the URI, configurer and requester until the promise
        // runs. An unsupported descriptor or a serialization failure therefore becomes a promise
        // error rather than an exception thrown to the caller.
        return Promise.flatten(() -> {
            // The URI is the call's base address followed by the descriptor's base and then its
            // path segments.
            URI uri = HttpUrlBuilder.base(call.getBaseAddress()).path(call.getDescriptor().base).path(call.getDescriptor().path).build();
            RequestConfigurer configurer = createConfigurer(call);
            Requester<RES> requester = createRequester(call);

            // Only internal calls not flagged noRetry are retried, so a request with side
            // effects is never sent twice. Only RpcExceptions judged retryable trigger another
            // attempt.
            if (call.getDescriptor().isInternal() && !call.isNoRetry()) {
                // Retries re-run the request promise built once here, so every attempt reuses the
                // same configurer and request id. close(configurer) sits outside the retry, so a
                // buffered body is released only after the last attempt.
                return execute(call, uri, configurer, requester).apply(retryService.retryWithTimingAndSpec(retryConfig, spec -> spec
                        .retryOn(result -> result.isError() && result.getThrowable() instanceof RpcException && RpcException.isRetryable((RpcException) result.getThrowable()))
                        .logFailures(LOGGER, Level.WARN, "RPC request to " + uri, false)
                )).close(configurer);
            } else {
                // Calls that are not retried still close the configurer when the promise
                // completes, whether it succeeds or fails.
                return execute(call, uri, configurer, requester).close(configurer);
            }
        });
    }

    private RequestConfigurer createConfigurer(RpcCall<?, ?> call) {
        // A plain request is serialized up front into one buffer, and a raw-stream request is sent
        // from the caller's stream. Any other request kind is rejected.
        if (call.getDescriptor().isRequestPlain()) {
            return new BufferedConfigurer(call.getRequest());
        }
        if (call.getDescriptor().isRequestRawStream()) {
            return new StreamConfigurer((RawStream<?>) call.getRequest());
        }
        throw new IllegalArgumentException("HTTP client does not support request type of descriptor " + call.getDescriptor());
    }

    private <RES> Requester<RES> createRequester(RpcCall<?, RES> call) {
        // Raw-stream and event-stream responses are produced by stream requesters, and
        // CastingRequester casts their result to the call's RES without a check. Any other
        // response kind is read in full by DirectRequester.
        if (call.getDescriptor().isResponseRawStream()) {
            //noinspection unchecked
            return new CastingRequester<>(new HandleRequester<>(Types.cast(call)));
        }
        if (call.getDescriptor().isResponseEventStream()) {
            //noinspection unchecked
            return new CastingRequester<>(new EventStreamRequester<>(Types.cast(call)));
        }
        return new DirectRequester<>(call);
    }

    private <REQ, RES> Promise<RES> execute(RpcCall<REQ, RES> call, URI uri, RequestConfigurer configurer, Requester<RES> requester) throws Exception {
        // One id per execute call; retries re-run the promise rather than this method, so every
        // attempt carries this id.
        String requestId = RequestIds.generate();
        // External calls go through the provider's proxied client; all others use its default
        // client.
        HttpClient httpClient = call.isExternal() ? httpService.getProxiedClient() : httpService.getClient();

        // requestStart is taken before the body is sent, and every recorded duration runs from
        // this instant.
        return requester.send(httpClient, uri, clock.instant(), new PostConfigurer(this, configurer, call, requestId))
                .timeResult((result, duration) -> {
                    if (result.isSuccess()) {
                        LOGGER.debug("success response in {}ms", duration.toMillis());
                    } else {
                        LOGGER.debug("error response in {}ms ({})", duration.toMillis(), result.getThrowable().toString());
                    }
                })
                .onYield(() -> MdcContext.putAndInherit(REQUEST_ID_KEY, requestId))
                .close(() -> MdcContext.removeMdc(REQUEST_ID_KEY));
    }

    private static Exception wrapError(Throwable error, URI uri) {
        // Connection failures are wrapped with the target URI in the message. Any other error is
        // handed to Exceptions.toException.
        if (RpcConnectionException.isConnectionFailure(error)) {
            return new RpcConnectionException("Request to " + uri + " failed", error);
        }
        return Exceptions.toException(error);
    }

    /**
     * Reads the X-Rpc-Metadata header as Smile in Base64 and decodes it to the stream's payload
     * type. A missing header is accepted only when the payload type is RawStream.Empty, and then
     * the shared Empty instance is returned. Otherwise the call fails with a status exception that
     * lists the status code and headers.
     */
    private <T> T decodeResponse(StreamedResponse response, RpcDescriptor<?, ? extends RawStream<T>> descriptor) {
        String metadata = response.getHeaders().get("X-Rpc-Metadata");
        TypeToken<T> payloadType = RawStream.payloadTypeOf(descriptor.responseType);
        if (metadata == null) {
            if (!payloadType.equals(RawStream.Empty.TYPE)) {
                throw newResponseException(descriptor, "missing X-Rpc-Metadata", response.getStatusCode(), response.getHeaders());
            }

            //noinspection unchecked
            return (T) RawStream.Empty.INSTANCE;
        }

        return serialization.fromSmileBase64(payloadType, metadata);
    }

    /**
     * Duration runs from requestStart to now. A receivedBodySize of -1 means that no response
     * arrived or that its length was not given.
     */
    private void recordMetrics(RpcDescriptor<?, ?> descriptor, long sentBodySize, long receivedBodySize, Instant requestStart, boolean failed) {
        metricsSink.recordSent(descriptor, new RpcStats(sentBodySize, receivedBodySize, Duration.between(requestStart, clock.instant()), failed));
    }

    /**
     * apply hands a RequestBody to the given function and returns that function's promise. close
     * does nothing by default; BufferedConfigurer overrides it to free its buffer.
     */
    interface RequestConfigurer extends AutoCloseable {
        <RES> Promise<RES> apply(Function<? super RequestBody, Promise<RES>> response) throws Exception;

        @Override
        default void close() {}

        interface RequestBody {
            void configure(RequestSpec requestSpec) throws Exception;

            /**
             * The sent size reported in metrics.
             */
            int getLength();
        }
    }

    final class BufferedConfigurer implements RequestConfigurer {
        /**
         * The serialized request, owned by this configurer until close.
         */
        private final ByteBuf buffer;

        BufferedConfigurer(Object payload) {
            this.buffer = serialization.toSmileBuffer(payload, allocator);
        }

        @Override
        public <RES> Promise<RES> apply(Function<? super RequestBody, Promise<RES>> response) throws Exception {
            return response.apply(new RequestBody() {
                @Override
                public void configure(RequestSpec requestSpec) {
                    // retainedSlice gives each attempt its own reference and reader index. When
                    // the HTTP client releases the sent body, the original buffer stays intact for
                    // the next retry.
                    requestSpec.getBody().buffer(buffer.retainedSlice());
                }

                @Override
                public int getLength() {
                    // Slices never move this buffer's indexes, so the length reported is the same
                    // on every attempt.
                    return buffer.readableBytes();
                }
            });
        }

        @Override
        public void close() {
            buffer.release();

            // Releases the serializer's reference, and the retained slice's too if the request did not release it
            if (buffer.refCnt() > 0) {
                buffer.release();
            }
        }
    }

    final class StreamConfigurer implements RequestConfigurer {
        private final RawStream<?> stream;

        StreamConfigurer(RawStream<?> stream) {
            this.stream = stream;
        }

        @Override
        public <RES> Promise<RES> apply(Function<? super RequestBody, Promise<RES>> response) {
            // Each chunk's body is composed into a single buffer before the request is configured.
            // The chunk's content, unless it is RawStream.Empty, travels in the X-Rpc-Metadata
            // header as Smile in Base64.
            return stream.read(chunk -> ByteBufStreams.compose(chunk.getBody(), allocator).flatMap(body -> response.apply(new RequestBody() {
                @Override
                public void configure(RequestSpec requestSpec) {
                    Object content = chunk.getContent();
                    if (!(content instanceof RawStream.Empty)) {
                        requestSpec.getHeaders().set(
                                "X-Rpc-Metadata",
                                serialization.toSmileBase64(content, allocator)
                        );
                    }

                    long length = chunk.getLength();
                    // A length of 0 sends no body; any other length sends the body, composed into
                    // one buffer as the HTTP client takes it, whether its length was known or not.
                    if (length != 0) {
                        requestSpec.getBody().buffer(body);
                    } else {
                        body.release();
                    }
                }

                @Override
                public int getLength() {
                    return (int) chunk.getLength();
                }
            })));
        }
    }

    /**
     * Takes the status code and headers from a fully received response.
     */
    private static RpcStatusException newResponseException(RpcDescriptor<?, ?> descriptor, String message, ReceivedResponse response) {
        return newResponseException(descriptor, message, response.getStatusCode(), response.getHeaders());
    }

    private static RpcStatusException newResponseException(RpcDescriptor<?, ?> descriptor, String message, int statusCode, Headers headers) {
        // Builds a message such as "<descriptor> - expected JSON response (status: 503, headers:
        // [...])". The exception has no cause and keeps the status code.
        return new RpcStatusException(
                descriptor + " - " + message + " " + formatStatus(statusCode, headers),
                null,
                Optional.of(statusCode)
        );
    }

    private static String formatStatus(int statusCode, Headers headers) {
        return "(status: " + statusCode + ", headers: [" + formatDateHeader(headers) + "])";
    }

    // Lists the headers, leaving out the Date header
    private static String formatDateHeader(Headers headers) {
        return HttpHeaderUtils.headersToString(HttpHeaderUtils.copyHeadersExcept(headers, HttpHeaderNames.DATE));
    }

    interface Requester<RES> {
        Promise<RES> send(HttpClient http, URI uri, Instant requestStart, RequestConfigurer configurer) throws Exception;
    }

    /**
     * Sends a buffered request and reads the whole response into memory, up to maxResponseLength
     * bytes.
     */
    class DirectRequester<RES> implements Requester<RES> {
        private final RpcCall<?, RES> call;

        DirectRequester(RpcCall<?, RES> call) {
            this.call = call;
        }

        @Override
        public Promise<RES> send(HttpClient http, URI uri, Instant requestStart, RequestConfigurer configurer) throws Exception {
            return configurer.apply(body ->
                    http.request(uri, req -> {
                        body.configure(req);

                        // Set after the body is configured, so the cap and the Smile Accept header
                        // apply to every buffered call.
                        req.maxContentLength(maxResponseLength);
                        req.getHeaders().set(HttpHeaderNames.ACCEPT, RpcHeaders.JSON_SMILE_CONTENT_TYPE);
                    })
                    .mapError(error -> {
                        // A received size of -1 records that no response arrived.
                        recordMetrics(call.getDescriptor(), body.getLength(), -1, requestStart, true);
                        throw wrapError(error, uri);
                    })
                    .map(response -> {
                        ByteBuf buffer = response.getBody().getBuffer();
                        // Captured before deserialization reads the buffer, so metrics report the
                        // full response size.
                        int readableBytes = buffer.readableBytes();
                        try {
                            String contentType = response.getHeaders().get(HttpHeaderNames.CONTENT_TYPE);
                            if (response.getStatusCode() != HttpResponseStatus.OK.code()) {
                                // parseErrorResponse always throws, so this return never produces
                                // a value; the catch below then records the call as failed.
                                return parseErrorResponse(call.getDescriptor(), buffer, contentType, response.getStatusCode(), response.getHeaders());
                            } else {
                                // An exact match on the Content-Type string; any other value leads
                                // to "expected smile response".
                                if (RpcHeaders.JSON_SMILE_CONTENT_TYPE.toString().equals(contentType)) {
                                    try {
                                        //noinspection unchecked
                                        RES deserialized = Types.cast(serialization.fromSmile(call.getDescriptor().responseType, buffer));
                                        recordMetrics(call.getDescriptor(), body.getLength(), readableBytes, requestStart, false);
                                        return deserialized;
                                    } catch (RpcSerializationException deserializationException) {
                                        throw new RpcFailureException(call.getDescriptor() + " - Failed to deserialize response to type: " + call.getDescriptor().responseType, deserializationException);
                                    } catch (ConstraintViolationException e) {
                                        throw new RpcFailureException(call.getDescriptor() + " - Failed to validate response", e);
                                    }
                                } else {
                                    throw newResponseException(call.getDescriptor(), "expected smile response", response);
                                }
                            }
                        } catch (Exception e) {
                            recordMetrics(call.getDescriptor(), body.getLength(), readableBytes, requestStart, true);
                            throw e;
                        } finally {
                            buffer.release();
                        }
                    })
            );
        }
    }

    /**
     * Adapts a requester whose result is a RawStream or EventStream to the call's RES through an
     * unchecked cast.
     */
    private static final class CastingRequester<RES> implements Requester<RES> {
        private final Requester<?> delegate;

        CastingRequester(Requester<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Promise<RES> send(HttpClient http, URI uri, Instant requestStart, RequestConfigurer configurer) throws Exception {
            //noinspection unchecked
            return delegate.send(http, uri, requestStart, configurer).map(Types::cast);
        }
    }

    /**
     * Shared flow for streamed responses, in which subclasses decode only the body of a 200
     * response carrying the expected content type. Metrics are recorded as soon as the headers
     * arrive, before the body is read.
     */
    abstract class StreamRequester<T> implements Requester<T> {
        private final RpcDescriptor<?, ?> descriptor;
        private final CharSequence contentType;

        StreamRequester(RpcDescriptor<?, ?> descriptor, CharSequence contentType) {
            this.descriptor = descriptor;
            this.contentType = contentType;
        }

        @Override
        public final Promise<T> send(HttpClient http, URI uri, Instant requestStart, RequestConfigurer configurer) throws Exception {
            return configurer.apply(body ->
                    http.requestStream(uri, req -> {
                        body.configure(req);

                        // add appends this Accept value to any headers already present rather than
                        // replacing them.
                        req.getHeaders().add(HttpHeaderNames.ACCEPT, contentType);
                    })
                    .mapError(error -> {
                        recordMetrics(descriptor, body.getLength(), -1, requestStart, true);
                        throw wrapError(error, uri);
                    })
                    .flatMap(response -> {
                        String contentType = response.getHeaders().get(HttpHeaderNames.CONTENT_TYPE);
                        // For example, "Content-Length: 2048" gives 2048, and a missing header, as
                        // with a chunked body, gives -1. A non-numeric value makes Long.valueOf
                        // throw.
                        Long contentLength = Optional.ofNullable(response.getHeaders().get(HttpHeaderNames.CONTENT_LENGTH)).map(Long::valueOf).orElse(-1L);
                        if (response.getStatusCode() != HttpResponseStatus.OK.code()) {
                            recordMetrics(descriptor, body.getLength(), contentLength, requestStart, true);

                            // On a non-200 status the body is read in full and parsed as an error,
                            // so this branch always ends in an exception.
                            return readBody(descriptor, response, contentType);
                        } else {
                            // this.contentType is the expected type; the local variable of the
                            // same name holds the one received.
                            if (this.contentType.toString().equals(contentType)) {
                                recordMetrics(descriptor, body.getLength(), contentLength, requestStart, false);

                                return decode(response, contentLength);
                            } else {
                                recordMetrics(descriptor, body.getLength(), contentLength, requestStart, true);

                                throw newResponseException(descriptor, "expected raw stream response", response.getStatusCode(), response.getHeaders());
                            }
                        }
                    })
            );
        }

        /**
         * Receives the response with its body still unread, together with the length taken from
         * the header.
         */
        abstract Promise<T> decode(StreamedResponse response, long contentLength);
    }

    /**
     * Composes the streamed body into a single buffer and releases it after parsing, even though
     * parsing always throws.
     */
    private <RES> Promise<RES> readBody(RpcDescriptor<?, ?> descriptor, StreamedResponse response, String contentType) {
        return ByteBufStreams.compose(response.getBody(), allocator)
                .map(b -> {
                    try {
                        RES rpcError =  parseErrorResponse(descriptor, b, contentType, response.getStatusCode(), response.getHeaders());

                        return rpcError;
                    } finally {
                        b.release();
                    }
                });
    }

    /**
     * A JSON body is decoded to an RpcError and thrown as RpcErrorException; a malformed or
     * invalid body gives RpcFailureException. Any other content type gives RpcStatusException. The
     * method never returns, and the generic RES only lets callers return its result.
     */
    private <RES> RES parseErrorResponse(RpcDescriptor<?, ?> descriptor, ByteBuf body, String contentType, int statusCode, Headers headers) {
        if (HttpHeaderValues.APPLICATION_JSON.toString().equals(contentType)) {
            try {
                RpcError rpcError = serialization.fromJson(RpcError.TYPE, body);

                RpcErrorException rpcErrorException = new RpcErrorException(rpcError);

                throw rpcErrorException;
            } catch (RpcSerializationException unmarshalFailure) {
                throw new RpcFailureException(descriptor + " - Expected error response for non 200 JSON response, failed to deserialize ", unmarshalFailure);
            } catch (ConstraintViolationException e) {
                throw new RpcFailureException(descriptor + " - Failed to validate error response", e);
            }
        } else {
            throw newResponseException(descriptor, "expected JSON response", statusCode, headers);
        }
    }

    private final class HandleRequester<T> extends StreamRequester<RawStream<T>> {
        private final RpcCall<?, ? extends RawStream<T>> call;

        HandleRequester(RpcCall<?, ? extends RawStream<T>> call) {
            super(call.getDescriptor(), RpcHeaders.RAW_STREAM_CONTENT_TYPE);
            this.call = call;
        }

        @Override
        Promise<RawStream<T>> decode(StreamedResponse response, long contentLength) {
            // Metadata is decoded before the stream is handed out, so a missing or bad header
            // fails the call itself.
            T metadata = decodeResponse(response, call.getDescriptor());
            return Promise.value(new RawStream<T>() {
                @Override
                public <R> Promise<R> read(Function<? super Chunk<T>, ? extends Promise<R>> reader) {
                    // Yields a single chunk built from the header length, the decoded metadata and
                    // the live response body. flatten turns a failure in the reader into a promise
                    // error.
                    return Promise.flatten(() -> reader.apply(Chunk.of(contentLength, metadata, response.getBody())));
                }
            }).map(Types::cast);
        }
    }

    private class EventStreamRequester<E extends Enum<E> & EventType> extends StreamRequester<EventStream<E>> {
        private final RpcCall<?, ? extends EventStream<E>> call;

        EventStreamRequester(RpcCall<?, ? extends EventStream<E>> call) {
            super(call.getDescriptor(), HttpHeaderConstants.TEXT_EVENT_STREAM_CHARSET_UTF_8);
            this.call = call;
        }

        @Override
        Promise<EventStream<E>> decode(StreamedResponse response, long contentLength) {
            Class<E> eventType = EventStream.eventTypeOf(call.getDescriptor().responseType);
            return Promise.value((EventStream<E>) action ->
                    action.execute(new ServerSentEventDecodingPublisher(
                            ExecutionMonitoring.monitor(response.getBody().bindExec(ReferenceCounted::release)),
                            allocator
                    ).map(event -> {
                        // The SSE event name must match an enum constant's name exactly; otherwise
                        // Enum.valueOf throws.
                        E eventName = Enum.valueOf(eventType, event.getEvent());
                        // Each event's data is parsed as JSON with the type token of its own event
                        // constant, so each event kind has its own payload type.
                        return StreamEvent2.of(eventName, serialization.fromJsonString(eventName.getTypeToken(), event.getData()));
                    }))
            );
        }
    }
}
