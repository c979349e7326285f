/*
 * Implements the object store on one S3 bucket, reached through a shared client provider, with
 * every request exposed as a Ratpack promise, operation or publisher. Reads fetch either the whole
 * object or, when enabled, each part of a multipart object in parallel and then join the buffers.
 * Writes go through a multipart uploader, and deletes and listings turn S3 responses into per-key
 * results. Write and delete paths first reject read-only stores. Depending on the call,
 * missing-key errors become MissingKeyException, false or true. Health reuses the connection
 * verifier's credential and bucket checks.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.common.base.Throwables;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.objectstorage.HealthStatus;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreEntry;
import com.torronix.enterprise.objectstorage.ObjectStoreException;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.ObjectStoreWriteMetadata;
import com.torronix.enterprise.objectstorage.UnsupportedStoreOperationException;
import com.torronix.guice.annotations.Injectable;
import com.torronix.ratpack.exec.EmptyPromises;
import com.torronix.ratpack.exec.OperationChain;
import com.torronix.ratpack.exec.cancel.Cancellable;
import com.torronix.ratpack.bytes.ByteBufs;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.Unpooled;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.reactivestreams.Publisher;

import ratpack.exec.ExecResult;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.exec.util.ParallelBatch;
import ratpack.health.HealthCheck;
import ratpack.http.Status;
import ratpack.stream.Streams;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.InstanceProfileCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.auth.credentials.WebIdentityTokenFileCredentialsProvider;
import software.amazon.awssdk.core.async.AsyncResponseTransformer;
import software.amazon.awssdk.services.s3.model.ChecksumAlgorithm;
import software.amazon.awssdk.services.s3.model.ChecksumMode;
import software.amazon.awssdk.services.s3.model.CommonPrefix;
import software.amazon.awssdk.services.s3.model.DeletedObject;
import software.amazon.awssdk.services.s3.model.GetObjectAttributesParts;
import software.amazon.awssdk.services.s3.model.GetObjectResponse;
import software.amazon.awssdk.services.s3.model.ListObjectsV2Response;
import software.amazon.awssdk.services.s3.model.NoSuchBucketException;
import software.amazon.awssdk.services.s3.model.NoSuchKeyException;
import software.amazon.awssdk.services.s3.model.ObjectAttributes;
import software.amazon.awssdk.services.s3.model.ObjectIdentifier;
import software.amazon.awssdk.services.s3.model.S3Error;
import software.amazon.awssdk.services.s3.model.S3Exception;
import software.amazon.awssdk.services.s3.model.S3Object;

@Injectable
public final class S3ObjectStorage implements ObjectStore {
    public static final ObjectStoreType STORE_TYPE = ObjectStoreType.of("s3");

    private final S3ClientProvider clientProvider;
    /**
     * Captured once at construction and used only for stream buffering; the read-only flag is
     * instead read from the provider's current config on each call.
     */
    private final S3UsageConfig usageConfig;
    private final MultipartUploader writer;
    private final S3ErrorHealthChecks healthChecks;
    private final ByteBufAllocator bufferAllocator;
    /**
     * Handed to the sequential delete chain in deleteAll.
     */
    private final Cancellable shutdownToken;

    @Inject
    S3ObjectStorage(S3ClientProvider s3ClientProvider,
                            S3Metrics metrics,
                            S3ErrorHealthChecks healthChecks,
                            ByteBufAllocator allocator,
                            S3Config config,
                            Cancellable shutdownCancellationToken
                    ) {
        this.clientProvider = s3ClientProvider;
        this.usageConfig = config.getUsageConfig();
        // Built here rather than injected, sharing this store's client provider, allocator and
        // metrics.
        this.writer = new MultipartUploader(s3ClientProvider, allocator, metrics);
        this.healthChecks = healthChecks;
        this.bufferAllocator = allocator;
        this.shutdownToken = shutdownCancellationToken;
    }

    @Override
    public Promise<HealthStatus> health() {
        // Credentials are resolved first. If that fails, the status is unhealthy and names the
        // provider kind, and flatMapIf skips the bucket listing. The listing runs only on a
        // healthy status and reports its own error together with details.
        return S3ConnectionVerifier.resolveCredentials(clientProvider.getCredentialsProvider())
                .map(HealthStatus::healthy)
                .mapError(e -> HealthStatus.of(HealthCheck.Result.unhealthy("Cannot resolve S3 credentials using " + describeProvider(clientProvider.getCredentialsProvider()) + ", error: " + e.getMessage())))
                .flatMapIf(HealthStatus::isHealthy, status -> clientProvider
                        .promiseWithClientOnly(client -> S3ConnectionVerifier.checkBucket(client, bucket()).promise())
                        .operation()
                        .map(HealthStatus::healthy)
                        .mapError(e -> HealthStatus.withDetails(HealthCheck.Result.unhealthy(e.getMessage(), e), S3ErrorMessages.describeError(e))))
                .next(status -> S3Logging.LOG.debug("S3 health check result: {}", status));
    }

    @Override
    public boolean isAvailable() {
        return clientProvider.isEnabled();
    }

    @Override
    public boolean isReadOnly() {
        // The store is read-only exactly when the usage config says readOnly. Both write and
        // delete paths check this through ensureWritable.
        return clientProvider.getConfig().getUsageConfig().isReadOnly();
    }

    @Override
    public ObjectStoreType type() {
        return STORE_TYPE;
    }

    @Override
    public boolean isEphemeral() {
        // Ephemerality follows whether the provider serves the embedded store, not any property of the bucket.
        return clientProvider.isEmbedded();
    }

    @Override
    public Operation write(String key, Publisher<ByteBuf> dataStream, ObjectStoreWriteMetadata metadata) {
        // Checked before any operation is built, so a read-only store throws to the caller
        // directly instead of returning a failed Operation.
        ensureWritable();
        return writer.upload(key, dataStream, metadata, healthChecks::recordResponse)
                .onError(S3ObjectStorage::isInsufficientStorage, e -> {
                    throw new ObjectStoreException(e);
                })
                .next(() -> S3Logging.LOG.debug("Stored [{}]", key));
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        S3Config config = clientProvider.getConfig();
        // Multipart reads need both the parallelDownloadParts flag on and the client-level disable
        // flag off. Either one alone falls back to a single GET.
        boolean useMultipart = config.getUsageConfig().isParallelDownloadParts() && !config.getClientConfig().isMultipartReadDisabled();
        // Both paths share the same error mapping, so a missing key surfaces as
        // MissingKeyException either way.
        return (useMultipart ? readMultipart(key) : readSingle(key))
                .apply(wrapErrors(key))
                .next(buf -> S3Logging.LOG.debug("Loaded [{}]", key));
    }

    private Promise<ByteBuf> readMultipart(String key) {
        // Only part information is requested first; an object without objectParts, or without a
        // total count, is treated as one part.
        return clientProvider.futureWithClient(client -> client.getObjectAttributes(builder ->
                        builder.objectAttributes(ObjectAttributes.OBJECT_PARTS)
                                .bucket(bucket())
                                .key(key)))
                .flatMap(response -> {
                    int parts = (Integer) Optional.ofNullable(response.objectParts())
                            .map(GetObjectAttributesParts::totalPartsCount)
                            .orElse(1);
                    // For example, a count of 3 leads to three GETs with part numbers 1, 2 and 3,
                    // while a count of 1 fetches the whole object without a part number.
                    if (parts > 1) {
                        return readParts(key, parts);
                    } else {
                        return readPart(key, OptionalInt.empty());
                    }
                });
    }

    private Promise<ByteBuf> readParts(String key, int parts) {
        return ParallelBatch
                .of(Iterables.transform(ContiguousSet.closed(1, parts), part -> this.readPart(key, OptionalInt.of(part))))
                .yieldAll()
                .map(results -> {
                    @Nullable Throwable error = null;
                    for (ExecResult<ByteBuf> result : results) {
                        if (result.isError()) {
                            // The first failure is the one thrown; later failures are attached to
                            // it as suppressed exceptions so none are lost.
                            if (error == null) {
                                error = result.getThrowable();
                            } else {
                                error.addSuppressed(result.getThrowable());
                            }
                        }
                    }
                    if (error == null) {
                        ByteBuf[] buffers = new ByteBuf[parts];
                        int i = 0;
                        for (ExecResult<ByteBuf> result : results) {
                            buffers[i++] = result.getValue();
                        }
                        // The buffers are in part order and wrapped without copying, so the
                        // composite buffer takes over each part's reference.
                        return Unpooled.wrappedBuffer(buffers);
                    } else {
                        // release the parts that were read before failing
                        for (ExecResult<ByteBuf> result : results) {
                            if (result.isSuccess()) {
                                result.getValue().release();
                            }
                        }
                        throw Throwables2.toCheckedException(error);
                    }
                });
    }

    private Promise<ByteBuf> readSingle(String key) {
        return readPart(key, OptionalInt.empty());
    }

    private Promise<ByteBuf> readPart(String key, OptionalInt partNum) {
        return clientProvider.futureWithClientAndBucket((client, leaseId) -> client.getObject(
                builder -> {
                    builder.bucket(bucket())
                            .key(key)
                            .checksumMode(checksumMode());
                    // Without a part number the GET returns the whole object.
                    partNum.ifPresent(builder::partNumber);
                },
                newResponseReader(leaseId)));
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        // Each subscription issues its own GET. A request failure goes straight to the
        // subscriber's onError. Otherwise the SDK's ByteBuffer stream is wrapped into ByteBufs
        // without copying and rebuffered by the configured stream buffering before the subscriber
        // attaches.
        return subscriber -> clientProvider.futureWithClientAndBucket((client, leaseId) ->
                        client.getObject(
                                builder -> builder.bucket(bucket())
                                        .key(key)
                                        .checksumMode(checksumMode()),
                                AsyncResponseTransformer.toPublisher()))
                .apply(wrapErrors(key))
                .onError(subscriber::onError)
                .next(publisher -> S3Logging.LOG.debug("Loading [{}] as stream", key))
                .then(publisher -> ByteBufs.buffer(publisher.map(Unpooled::wrappedBuffer), usageConfig.getStreamBufferingConfig(), bufferAllocator)
                        .subscribe(subscriber));
    }

    @Override
    public Promise<Boolean> delete(String key) {
        ensureWritable();
        // The result is true when the HTTP response is successful. A missing key is logged and
        // also counts as true, while a missing bucket still fails because isMissingKey excludes
        // it.
        return clientProvider.futureWithClient(client -> client.deleteObject(builder ->
                builder.bucket(bucket()).key(key)))
                .wiretap(healthChecks::recordResponse)
                .map(response -> response.sdkHttpResponse().isSuccessful())
                .mapError(S3ObjectStorage::isMissingKey, e -> {
                    S3Logging.LOG.warn("The specified key '{}' for deletion does not exist", key);
                    return true;
                })
                .next(b -> S3Logging.LOG.debug(b ? "Deleted [{}]" : "Did not delete [{}]", key));
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        ensureWritable();
        // Multi-object DeleteObjects is only used when the implementation supports it. Otherwise
        // each key is deleted with its own request, one after another, and the loop stops early if
        // the shutdown token is cancelled.
        if (!clientProvider.isDeleteObjectsSupported()) {
            // delete each key with its own request
            ImmutableMap.Builder<String, Boolean> builder = new ImmutableMap.Builder<>();
            // Each key's result is added as its delete completes, and the map is built only after
            // the whole chain has finished.
            return OperationChain.sequenceOperation(shutdownToken, keys, k -> delete(k).operation(b -> builder.put(k, b)))
                    .map(builder::build);
        }
        ImmutableList<ObjectIdentifier> objectIdentifiers = CollectionHelpers.transformCollection(keys, key -> ObjectIdentifier.builder().key(key).build());
        return clientProvider.futureWithClient(client -> client.deleteObjects(builder -> builder.bucket(bucket())
                .delete(deleteBuilder -> deleteBuilder.objects(objectIdentifiers))))
                .wiretap(healthChecks::recordResponse)
                .map(response -> {
                    // Keys found in neither response list are marked false; for keys a, b and c
                    // with a deleted and b errored, the map is {a=true, b=false, c=false}.
                    HashSet<String> allKeys = new HashSet<>(keys);
                    ImmutableMap.Builder<String, Boolean> result = ImmutableMap.builder();
                    for (DeletedObject deleted : response.deleted()) {
                        result.put(deleted.key(), true);
                        allKeys.remove(deleted.key());
                    }
                    for (S3Error s3Error : response.errors()) {
                        S3Logging.LOG.warn("Error deleting object {}, error: {} - {}", s3Error.key(), s3Error.code(), s3Error.message());
                        result.put(s3Error.key(), false);
                        allKeys.remove(s3Error.key());
                    }
                    for (String leftover : allKeys) {
                        S3Logging.LOG.warn("Object {} not in deleted or errored list in response, marking as error", leftover);
                        result.put(leftover, false);
                    }
                    S3Logging.LOG.debug("Deleted {} of {} keys", keys.size() - allKeys.size(), keys.size());
                    return result.build();
                });
    }

    @Override
    public Publisher<List<ObjectStoreEntry>> listInfo(String prefix) {
        // Each page becomes a list of key, size and last-modified entries; with no delimiter
        // passed, every key under the prefix is listed.
        return listPages(prefix, null, response -> response.contents().stream()
                .map(s3Object -> new ObjectStoreEntry(s3Object.key(), s3Object.size(), s3Object.lastModified()))
                .toList());
    }

    @Override
    public Publisher<List<String>> listKeys(String prefix) {
        return listKeysWithDelimiter(prefix, null);
    }

    @Override
    public Publisher<List<String>> listKeysWithDelimiter(String prefix, @Nullable String delimiter) {
        // With a delimiter only the common prefixes are returned, and objects directly under the
        // prefix are dropped; keys a/1 and a/b/2 with prefix a/ and delimiter / give [a/b/].
        return listPages(prefix, delimiter, response -> delimiter == null
                ? CollectionHelpers.transformCollection(response.contents(), S3Object::key)
                : CollectionHelpers.transformCollection(response.commonPrefixes(), CommonPrefix::prefix));
    }

    @Override
    public Promise<ObjectStoreEntry> info(String key) {
        // A HEAD request gives the size and last-modified time without the body; a missing key
        // becomes MissingKeyException.
        return clientProvider.futureWithClient(client -> client.headObject(b -> b.bucket(bucket()).key(key)))
                .map(head -> new ObjectStoreEntry(key, head.contentLength(), head.lastModified()))
                .apply(wrapErrors(key));
    }

    private <T> Publisher<List<T>> listPages(String prefix, @Nullable String delimiter, java.util.function.Function<ListObjectsV2Response, List<T>> resultMapper) {
        // The paginator follows continuation tokens itself, with each page capped at the effective
        // max keys, and bindExec ties the stream to the current execution. Empty pages are
        // filtered out, so a prefix with no matches emits nothing.
        return Streams.bindExec(clientProvider.publisherWithClient(client -> {
            S3Logging.LOG.debug("Listing keys under [{}]", prefix);
            return client.listObjectsV2Paginator(builder -> builder.bucket(bucket())
                            .prefix(prefix)
                            .delimiter(delimiter)
                            .maxKeys(clientProvider.getConfig().getEffectiveListObjectsMaxKeys()))
                    .map(resultMapper);
        })).filter(list -> !list.isEmpty());
    }

    @Override
    public Promise<Boolean> exists(String key) {
        // Only a missing-key error maps to false; other errors, a missing bucket included, fail
        // the promise.
        return clientProvider.futureWithClient(client -> client.headObject(b -> b.bucket(bucket()).key(key)))
                .map(head -> head.sdkHttpResponse().isSuccessful())
                .mapError(S3ObjectStorage::isMissingKey, cause -> false)
                .next(b -> S3Logging.LOG.debug("Checked for existence of [{}], result: {}", key, b));
    }

    @Nullable
    private ChecksumMode checksumMode() {
        // Checksum validation is requested on reads only when an algorithm is configured;
        // otherwise null leaves the mode unset on the request.
        return checksumAlgorithm().map(x -> ChecksumMode.ENABLED).orElse(null);
    }

    private Optional<ChecksumAlgorithm> checksumAlgorithm() {
        return clientProvider.getConfig().getClientConfig().getChecksumAlgorithm();
    }

    private ByteBufResponseTransformer<GetObjectResponse> newResponseReader(String leaseId) {
        return new ByteBufResponseTransformer<>(bufferAllocator, leaseId, GetObjectResponse::contentLength, Optional.empty());
    }

    private static String describeProvider(AwsCredentialsProvider credentialsProvider) {
        // Gives a short label for health messages; any other provider type is shown by its simple
        // class name.
        return switch (credentialsProvider) {
            case InstanceProfileCredentialsProvider ignored -> "instance profile";
            case WebIdentityTokenFileCredentialsProvider ignored -> "irsa";
            case StaticCredentialsProvider ignored -> "configured credentials";
            default -> "provider " + credentialsProvider.getClass().getSimpleName();
        };
    }

    private void ensureWritable() {
        if (isReadOnly()) {
            throw new UnsupportedStoreOperationException();
        }
    }

    @Override
    public String name() {
        // For example, no connection gives "S3 - unknown bucket", an embedded connection gives
        // "embedded", one with an endpoint gives "S3 - custom endpoint", and any other gives the
        // bucket name followed by " bucket".
        return clientProvider.getConfig().getConnection()
                .map(conn -> conn.isEmbedded()
                        ? "embedded"
                        : "S3 - " + conn.getEndpoint().map(unused -> "custom endpoint").orElseGet(() -> conn.getBucket() + " bucket"))
                .orElse("S3 - unknown bucket");
    }

    private static boolean isInsufficientStorage(Throwable t) {
        // Only the root cause is examined, so a 507 nested beneath a different root exception is
        // not matched.
        if (Throwables.getRootCause(t) instanceof S3Exception cause) {
            return cause.statusCode() == Status.INSUFFICIENT_STORAGE.getCode();
        }
        return false;
    }

    private static boolean isMissingKey(Throwable t) {
        // Searches the cause chain for an S3Exception. NoSuchKeyException, or any other
        // S3Exception with status 404, counts as a missing key. NoSuchBucketException never does,
        // so a missing bucket is not mistaken for a missing key.
        @Nullable S3Exception cause = Throwables2.findCause(t, S3Exception.class);
        if (cause == null) {
            return false;
        }
        if (cause instanceof NoSuchBucketException) {
            return false;
        }
        return cause instanceof NoSuchKeyException || cause.statusCode() == 404;
    }

    private static <T> ratpack.func.Function<Promise<T>, Promise<T>> wrapErrors(String key) {
        // Only missing-key errors are replaced, by a MissingKeyException carrying the S3Exception
        // found in the chain; all other errors pass through unchanged.
        return EmptyPromises.mapErrorIf(Exception.class, S3ObjectStorage::isMissingKey, e -> new MissingKeyException(key, Throwables2.findCause(e, S3Exception.class)));
    }

    private String bucket() {
        // The value used as the bucket name in every request comes from the provider's
        // getBucket.
        return clientProvider.getBucket();
    }

    S3ClientProvider getClientProvider() {
        return clientProvider;
    }
}
