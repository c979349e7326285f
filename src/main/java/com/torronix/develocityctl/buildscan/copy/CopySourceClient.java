/*
 * Reads from the copy source: it lists build scans and downloads one scan's content.
 * checkEndpoints, reached through validateEndpoints, negotiates the list and copy-out versions
 * into Deferreds. listBuildScans and downloadBuildScan switch on those versions to choose the v1
 * or v2 endpoint, then map each response into version-neutral ScanCopyRequest and ScanCopyOut
 * values. A listing arrives as an event stream that becomes a publisher of requests, while a
 * download reads one raw chunk and composes its body into a single buffer.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.enterprise.app.rpc.client.RpcClient;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.EventType;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.enterprise.java.util.Optionals;
import com.torronix.scan.copy.rpc.ScanCopyEndpoints;
import com.torronix.scan.copy.rpc.ScanCopyListRpc;
import com.torronix.scan.copy.rpc.BuildListEndpoint;
import com.torronix.scan.copy.rpc.ScanCopyOut;
import com.torronix.scan.copy.rpc.ScanCopyOutResponse;
import com.torronix.scan.copy.rpc.ScanCopyOutV1Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyOutApi;
import com.torronix.scan.copy.rpc.ScanCopyRequest;
import com.torronix.scan.copy.rpc.ScanCopyListBuild;
import com.torronix.scan.copy.rpc.ScanCopyRpc;
import com.torronix.scan.copy.rpc.VersionInfoEndpoint;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;

import java.net.URI;
import java.time.Instant;
import java.util.Collections;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.reactivestreams.Publisher;

import ratpack.exec.Promise;
import ratpack.exec.util.Promised;
import ratpack.exec.util.retry.RetryPolicy;
import ratpack.func.Function;
import ratpack.stream.Streams;
import ratpack.stream.TransformablePublisher;
import ratpack.stream.bytebuf.ByteBufStreams;

final class CopySourceClient extends BaseCopyClient {
    /**
     * These are the highest versions this client speaks; the value actually used is the lower of
     * this and the server's maximum.
     */
    private static final int LIST_VERSION = 2;
    private static final int COPY_OUT_VERSION = 2;

    private final ByteBufAllocator byteBufAllocator;

    /**
     * Set only by checkEndpoints, so validateEndpoints must complete before listing, downloading
     * or getCopyOutVersion.
     */
    private final Deferred<Integer> listVersion = DeferredFactory.create();
    private final Deferred<Integer> copyOutVersion = DeferredFactory.create();

    CopySourceClient(RpcClient rpcClient, URI server, Optional<String> accessKey, RetryPolicy retryPolicy, CliConsole console, ByteBufAllocator byteBufAllocator) {
        super(true, rpcClient, server, accessKey, retryPolicy, console);

        this.byteBufAllocator = byteBufAllocator;
    }

    @Override
    protected void checkEndpoints(VersionInfoEndpoint.Response validationResponse) {
        checkVersion("list", validationResponse.getCopyListEndpointInfo(), LIST_VERSION, listVersion);
        checkVersion("copy out", validationResponse.getCopyOutEndpointInfo(), COPY_OUT_VERSION, copyOutVersion);
    }

    Promise<TransformablePublisher<ScanCopyRequest>> listBuildScans(Optional<Long> beforeBuild) {
        // For example, a server whose list maximum is 3 gives a negotiated 2, so the
        // BUILD_LIST_ENDPOINT branch is taken.
        return switch (listVersion.get()) {
            case 1 -> {
                // The bound is set only when a pubId is given, and the setter receives the whole
                // Optional.
                ScanCopyListRpc.ListRequest request = ImmutableValue.createWithSpec(ScanCopyListRpc.ListRequest.class, builder -> beforeBuild.ifPresent(p -> builder.setBeforeBuild(beforeBuild)));
                // A v1 BuildInfo carries no abandonment time or project, so those fields stay
                // unset on the mapped request.
                yield streamBuildScans(ScanCopyEndpoints.COPY_LIST_ENDPOINT, request, ScanCopyListRpc.BuildInfo.class, ScanCopyListRpc.ErrorCode.class, it -> ((ScanCopyListBuild.Builder) ImmutableValue.newBuilderInstance(ScanCopyRequest.class))
                    .setPubId(it.getPubId())
                    .setReceivedAt(it.getReceivedAt())
                    .setProducer(it.getProducer())
                    .setProvidedBuildId(it.getProvidedBuildId())
                    .setDeletedAt(it.getDeletedAt())
                    .build()
                );
            }
            case 2 -> {
                BuildListEndpoint.BuildListRequest request = ImmutableValue.createWithSpec(BuildListEndpoint.BuildListRequest.class, builder -> beforeBuild.ifPresent(p -> builder.setBeforeBuild(beforeBuild)));
                // v2 additionally fills abandonedAt and the project identifier.
                yield streamBuildScans(ScanCopyEndpoints.BUILD_LIST_ENDPOINT, request, BuildListEndpoint.BuildView.class, BuildListEndpoint.ErrorType.class, it -> ((ScanCopyListBuild.Builder) ImmutableValue.newBuilderInstance(ScanCopyRequest.class))
                    .setPubId(it.pubId())
                    .setReceivedAt(it.getReceivedAt())
                    .setProducer(it.getProducer())
                    .setProvidedBuildId(it.getProvidedBuildId())
                    .setDeletedAt(it.getDeletedAt())
                    .setAbandonedAt(it.getAbandonedAt())
                    .setProjectId(it.getProjectIdentifier())
                    .build()
                );
            }
            // checkVersion keeps the value at 1 or 2, so this branch is reached only if that
            // invariant is broken.
            default -> throw ErrorFactory.unknown(listVersion.get());
        };
    }

    /**
     * The returned promise completes once the stream response has been opened; events are decoded
     * lazily as the subscriber pulls them.
     */
    private <REQ, E extends Enum<E> & EventType, B, F> Promise<TransformablePublisher<ScanCopyRequest>> streamBuildScans(ScanCopyRpc<REQ, EventStream<E>> descriptor, REQ request, Class<B> buildClass, Class<F> failureClass, Function<? super B, ScanCopyRequest> responseMapper) {
        // Promised bridges the callback inside read into the promise returned to the caller.
        Promised<TransformablePublisher<ScanCopyRequest>> promise = new Promised<>();
        sendRequest("get build scan stream", descriptor, request).then(result -> result.read(publication -> {
            promise.success(Streams.transformable(publication)
                .map(event -> {
                    // Matching is by constant name, so the v1 and v2 event enums share this
                    // switch. A FAILURE event, or any unknown type, fails the stream with an error
                    // instead of skipping the event.
                    switch (event.getType().name()) {
                        case "BUILD": {
                            return event.dataAs(buildClass);
                        }
                        case "FAILURE": {
                            throw new RuntimeException("Failure trying to get scans list: " + event.dataAs(failureClass));
                        }
                        default: {
                            throw ErrorFactory.unknown(event.getType());
                        }
                    }
                })
                .map(responseMapper));
        }));
        return promise.promise();
    }

    /**
     * Which endpoint and response shape are used depends on the negotiated copy-out version.
     */
    Promise<ScanCopyOut> downloadBuildScan(ScanCopyRequest build) {
        return switch (copyOutVersion.get()) {
            case 1 -> {
                ScanCopyOutV1Endpoint.ScanCopyOutV1Request request = ImmutableValue.createWithSpec(ScanCopyOutV1Endpoint.ScanCopyOutV1Request.class, builder -> builder.pubId(build.getPubId()));
                yield downloadRequest(
                    ScanCopyEndpoints.COPY_OUT_ENDPOINT,
                    request,
                    ScanCopyOutV1Endpoint.ScanCopyOutV1Response::getFailure,
                    response -> response.getFormat().isPresent(), (response, byteBuf) -> ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                        .setFormat(response.getFormat())
                        .setDeletedAt(response.getDeletedAt())
                        .setAbandonedAt(Optionals.when(byteBuf.isEmpty() && response.getDeletedAt().isEmpty(), Instant::now))
                        .setPayloadStream(byteBuf.map(it -> (Supplier<Publisher<? extends ByteBuf>>) () -> Streams.publish(Collections.singletonList(it))))
                        .build()
                );
            }
            case 2 -> {
                ScanCopyOutApi.RequestSpec2 request = ImmutableValue.createWithSpec(ScanCopyOutApi.RequestSpec2.class, builder -> builder.setPubId(build.getPubId()));
                // v2 reports the abandonment time and project identifier directly.
                yield downloadRequest(ScanCopyEndpoints.COPY_OUT_V2_ENDPOINT, request, ScanCopyOutApi.ResponseSpec::getFailure, response -> response.getFormat().isPresent(), (response, byteBuf) -> ((ScanCopyOutResponse.ScanCopyOutResponseBuilder) ImmutableValue.newBuilderInstance(ScanCopyOut.class))
                    .setFormat(response.getFormat())
                    .setDeletedAt(response.getDeletedAt())
                    .setAbandonedAt(response.getAbandonedAt())
                    .setProjectIdentifier(response.getProjectIdentifier())
                    .setPayloadStream(byteBuf.map(it -> (Supplier<Publisher<? extends ByteBuf>>) () -> Streams.publish(Collections.singletonList(it))))
                    .build()
                );
            }
            default -> throw ErrorFactory.unknown(copyOutVersion.get());
        };
    }

    /**
     * Checks for a server failure first, then treats the presence of a format as the sign of a
     * payload; a payload is composed into one ByteBuf with the allocator before mapping.
     */
    private <REQ, RES, F> Promise<ScanCopyOut> downloadRequest(ScanCopyRpc<REQ, RawStream<RES>> descriptor, REQ request, Function<RES, Optional<F>> getFailure, Predicate<RES> hasPayload, BiFunction<RES, Optional<ByteBuf>, ScanCopyOut> responseMapper) {
        return sendRequest("downloading build scan", descriptor, request)
            .flatMap(result -> result.read(chunk -> {
                RES content = chunk.getContent();
                Optional<F> failure = getFailure.apply(content);
                if (failure.isPresent()) {
                    // This runs after the retrying request has completed, so a reported failure
                    // fails the download at once without another attempt.
                    throw new RuntimeException("Error downloading scan: " + failure.get());
                }
                if (!hasPayload.test(content)) {
                    return Promise.value(responseMapper.apply(content, Optional.empty()));
                } else {
                    return ByteBufStreams.compose(chunk.getBody(), byteBufAllocator)
                        .map(it -> responseMapper.apply(content, Optional.of(it)));
                }
            }));
    }

    /**
     * Valid only after validation has stored the copy-out version.
     */
    int getCopyOutVersion() {
        return copyOutVersion.get();
    }
}
