/*
 * Writes build scans to the copy target and asks it for the oldest retained date. As in the source
 * client, checkEndpoints negotiates the deletion-point and copy-in versions. upload fetches the
 * entry's content, builds a v1 or v2 copy-in request from the entry's metadata, and sends the
 * content as a raw payload, mapping any rejection into a ScanCopyInResult. Reference counts are
 * managed so that a retry can resend the same buffer: each read retains it, per-attempt cleanup
 * drops extras, and a final close releases the base reference.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.enterprise.app.rpc.client.RpcClient;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;
import com.torronix.scan.copy.rpc.CopyEntry;
import com.torronix.scan.copy.rpc.DeletionPointInfoEndpoint;
import com.torronix.scan.copy.rpc.ScanCopyEndpoints;
import com.torronix.scan.copy.rpc.ScanCopyInResult;
import com.torronix.scan.copy.rpc.ScanCopyInV1Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyInV1Impl;
import com.torronix.scan.copy.rpc.ScanCopyInV2Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyMessages.Request2;
import com.torronix.scan.copy.rpc.ScanCopyRpc;
import com.torronix.scan.copy.rpc.VersionInfoEndpoint;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

import java.net.URI;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Optional;

import ratpack.exec.Promise;
import ratpack.exec.util.retry.RetryPolicy;
import ratpack.func.Function;
import ratpack.stream.Streams;
import ratpack.util.Exceptions;

final class CopyTargetClient extends BaseCopyClient {
    private static final int DELETION_POINT_VERSION = 1;
    private static final int COPY_IN_VERSION = 2;

    private final Deferred<Integer> deletionPointVersion = DeferredFactory.create();
    private final Deferred<Integer> copyInVersion = DeferredFactory.create();

    CopyTargetClient(RpcClient rpcClient, URI server, Optional<String> accessKey, RetryPolicy retryPolicy, CliConsole console) {
        super(false, rpcClient, server, accessKey, retryPolicy, console);
    }

    @Override
    protected void checkEndpoints(VersionInfoEndpoint.Response validationResponse) {
        checkVersion("deletion point", validationResponse.getDeletionPointEndpointInfo(), DELETION_POINT_VERSION, deletionPointVersion);
        checkVersion("copy in", validationResponse.getCopyInEndpointInfo(), COPY_IN_VERSION, copyInVersion);
    }

    Promise<ScanCopyInResult> upload(CopyEntry request) {
        return request.fetchContent().flatMap(content -> {
            // The content must arrive holding exactly one reference, the one released by the final
            // close in uploadRequest.
            content.ifPresent(it -> Preconditions2.checkArgument(it.refCnt() == 1, () -> "Incoming ref count " + it.refCnt() + " != 1"));
            return switch (copyInVersion.get()) {
                case 1 -> {
                    ScanCopyInV1Impl.ScanCopyInV1RequestImpl v1Request = ((ScanCopyInV1Impl.ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder) ImmutableValue.newBuilderInstance(ScanCopyInV1Endpoint.ScanCopyInV1Request.class))
                        .pubId(request.pubId())
                        .receivedAt(request.receivedAt())
                        .deletedAt(request.deletedAt().or(request::abandonedAt))
                        .producer(request.producer())
                        .providedBuildId(request.providedBuildId())
                        .format(request.format())
                        .build();
                    // v1 rejection values are converted with V1_MAPPER and v2 ones with V2_MAPPER,
                    // each into the shared RejectionReason.
                    yield uploadRequest(ScanCopyEndpoints.COPY_IN_ENDPOINT, v1Request, content, response ->
                        response.getFailure().map(ScanCopyInResult.RejectionReason.V1_MAPPER::fromValue));
                }
                case 2 -> {
                    // v2 sends deletion and abandonment times separately and includes the project
                    // identifier.
                    Request2 v2Request = ((Request2.RequestBuilder) ImmutableValue.newBuilderInstance(ScanCopyInV2Endpoint.ScanCopyInV2Request.class))
                        .setPubId(request.pubId())
                        .setProjectIdentifier(request.projectId())
                        .setReceivedAt(request.receivedAt())
                        .setDeletedAt(request.deletedAt())
                        .setAbandonedAt(request.abandonedAt())
                        .setProducer(request.producer())
                        .setProvidedBuildId(request.providedBuildId())
                        .setFormat(request.format())
                        .build();
                    yield uploadRequest(ScanCopyEndpoints.COPY_IN_V2_ENDPOINT, v2Request, content, response ->
                        response.getFailure().map(ScanCopyInResult.RejectionReason.V2_MAPPER::fromValue));
                }
                default -> throw ErrorFactory.unknown(copyInVersion.get());
            };
        });
    }

    private <REQ, RES> Promise<ScanCopyInResult> uploadRequest(ScanCopyRpc<RawStream<REQ>, RES> descriptor, REQ request, Optional<? extends ByteBuf> content, Function<RES, Optional<ScanCopyInResult.RejectionReason>> failureMapper) {
        // read can be called once per attempt. Each call retains the buffer and publishes a
        // read-only view, while missing content becomes a zero-length chunk with an empty body.
        var payload = new RawStream<REQ>() {
            @Override
            public <R> Promise<R> read(Function<? super Chunk<REQ>, ? extends Promise<R>> reader) {
                // keep payload usable for retry logic
                return Exceptions.uncheck(() -> reader.apply(content
                    .map(it -> Chunk.of(it.readableBytes(), request, Streams.publish(Collections.singleton(it.retain().asReadOnly()))))
                    .orElseGet(() -> Chunk.of(0, request, Streams.empty()))));
            }

            // Drops one reference only while more than one is held, keeping the base reference for
            // the final close. For example, the count starts at 1, a read retains it to 2, and
            // this cleanup brings it back to 1; if the transport already released its reference,
            // the count is 1 and nothing is released.
            private void release() {
                content.ifPresent(it -> {
                    if (it.refCnt() > 1) {
                        it.release();
                    }
                });
            }
        };

        // The cleanup is attached to each request, while the close below releases the base
        // reference once, whether the upload succeeded or failed.
        return sendRequestWithCleanup("uploading build scan", descriptor, payload, payload::release)
            .map(response -> ImmutableValue.create(ScanCopyInResult.class, it -> it.failure(
                Exceptions.uncheck(() -> failureMapper.apply(response))
            )))
            .close(() -> content.ifPresent(ReferenceCounted::release));
    }

    Promise<Optional<LocalDate>> oldestRetainedDate() {
        // The oldest retained date comes from the deletion-point endpoint and may be empty.
        return sendRequest("querying oldest build data", ScanCopyEndpoints.DELETION_POINT_INFO, ImmutableValue.getDefault(DeletionPointInfoEndpoint.Request.class))
            .map(DeletionPointInfoEndpoint.Response::getOldestRetainedDate);
    }

    /**
     * Valid only after validation has stored the copy-in version.
     */
    int getCopyInVersion() {
        return copyInVersion.get();
    }
}
