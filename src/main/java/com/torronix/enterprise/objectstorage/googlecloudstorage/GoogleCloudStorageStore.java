/*
 * Implements the object store and presigned URL contracts over one bucket. The client, bucket name
 * and settings are fetched through a StorageProvider on every call. Blocking client calls are
 * wrapped in Ratpack Blocking, and streamed reads and listings use ChannelPublisher and
 * BlobPublisher bound to the current execution. Mutating calls check the read-only flag first and
 * presign calls check the presign setting, so both throw before any work starts; with a disabled
 * provider, any path that needs the config or client fails with UnsupportedOperationException.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.Blob;
import com.google.cloud.storage.BlobId;
import com.google.cloud.storage.BlobInfo;
import com.google.cloud.storage.HttpMethod;
import com.google.cloud.storage.Storage;
import com.torronix.enterprise.objectstorage.HealthStatus;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreEntry;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.ObjectStoreWriteMetadata;
import com.torronix.enterprise.objectstorage.PreSignedUrls;
import com.torronix.enterprise.objectstorage.UnsupportedStoreOperationException;
import com.torronix.ratpack.reactive.Publishers;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.util.ReferenceCounted;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import ratpack.exec.Blocking;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.health.HealthCheck;
import ratpack.stream.Streams;

/**
 * Google Cloud Storage implementation of the ObjectStore.
 */
public class GoogleCloudStorageStore implements ObjectStore, PreSignedUrls {

    public static final ObjectStoreType KEY = ObjectStoreType.of("googleCloudStorage");

    private final StorageProvider provider;

    public GoogleCloudStorageStore(StorageProvider provider) {
        this.provider = provider;
    }

    @Override
    public Promise<HealthStatus> health() {
        // Health is a one-item listing of the bucket. Success maps to healthy, and any error
        // becomes an unhealthy status carrying that error's message instead of failing the
        // promise.
        return GoogleCloudStorageProbe.probe(provider.getStorage(), getBucket())
            .map(HealthStatus::healthy)
            .mapError(e -> HealthStatus.of(HealthCheck.Result.unhealthy(e.getMessage(), e)));
    }

    @Override
    public boolean isAvailable() {
        return provider.isAvailable();
    }

    @Override
    public boolean isReadOnly() {
        // The config is read on each call, so on a disabled provider this throws instead of
        // returning false.
        return provider.getConfig().isReadOnly();
    }

    @Override
    public ObjectStoreType type() {
        return KEY;
    }

    @Override
    public String name() {
        return "Google Cloud Storage - " + getBucket() + " bucket";
    }

    @Override
    public Operation write(String key, Publisher<ByteBuf> dataStream, ObjectStoreWriteMetadata metadata) {
        // This runs before anything is consumed, so a read-only store rejects the write
        // synchronously and the data stream is never consumed.
        ensureWritable();

        StorageLog.LOG.debug("Storing {}", key);

        BlobInfo.Builder builder = BlobInfo.newBuilder(getBucket(), key);
        // Content type is the only metadata carried into the blob info.
        metadata.getContentType()
            .ifPresent(builder::setContentType);
        BlobInfo info = builder.build();

        // The writer channel is opened on a blocking thread. Each buffer is then written through
        // its NIO view on a blocking thread and released once that write completes or fails. The
        // channel is closed after the stream completes, whether or not a write failed.
        return Blocking.get(() -> provider.getStorage().writer(info)).flatOp(channel ->
            Publishers.consumeOperation(dataStream, buf ->
                Blocking.get(() -> channel.write(buf.nioBuffer()))
                    .close(buf::release)
                    .operation()
            )
                .promise()
                .close(Blocking.op(channel::close))
                .operation()
        );
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public boolean supportsPreSignedUrls() {
        // Availability is checked first, so a disabled store answers false instead of throwing
        // from getConfig.
        return isAvailable() && provider.getConfig().getPresignedUrlConfig().isEnabled();
    }

    @Override
    public Promise<URL> preSignedDownloadUrl(String key) {
        ensurePresignSupported();

        BlobInfo info = BlobInfo.newBuilder(getBucket(), key).build();
        Map<String, String> headers = new HashMap<>();

        // This header is signed into the URL, so the download request must send it with exactly
        // this value.
        headers.put(HttpHeaderNames.ACCEPT.toString(), HttpHeaderValues.APPLICATION_OCTET_STREAM.toString());
        // The URL is V4-signed for GET only and lasts getExpiration().getSeconds() seconds.
        return Blocking.get(() -> provider.getStorage().signUrl(
            info,
            provider.getConfig().getPresignedUrlConfig().getExpiration().getSeconds(),
            TimeUnit.SECONDS,
            Storage.SignUrlOption.httpMethod(HttpMethod.GET),
            Storage.SignUrlOption.withExtHeaders(headers),
            Storage.SignUrlOption.withV4Signature()));
    }

    @Override
    public Promise<URL> preSignedUploadUrl(String key, long contentLength) {
        ensurePresignSupported();
        // Presign support is checked before writability, so a store with presigning off throws
        // UnsupportedOperationException even when it is also read-only.
        ensureWritable();

        BlobInfo info = BlobInfo.newBuilder(getBucket(), key).build();
        Map<String, String> headers = new HashMap<>();

        headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_OCTET_STREAM.toString());
        // Both headers are signed. A URL signed for 1024 bytes therefore does not match a PUT that
        // declares a Content-Length of 2048 or any content type other than octet-stream.
        headers.put(HttpHeaderNames.CONTENT_LENGTH.toString(), Long.toString(contentLength));
        return Blocking.get(() -> provider.getStorage().signUrl(
            info,
            provider.getConfig().getPresignedUrlConfig().getExpiration().getSeconds(),
            TimeUnit.SECONDS,
            Storage.SignUrlOption.httpMethod(HttpMethod.PUT),
            Storage.SignUrlOption.withExtHeaders(headers),
            Storage.SignUrlOption.withV4Signature()));
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        StorageLog.LOG.debug("Loading {}", key);
        // The whole object is read into memory, and the array is wrapped without copying. Client
        // errors for this key pass through StorageErrors.translateErrors.
        return Blocking.get(() -> Unpooled.wrappedBuffer(provider.getStorage().readAllBytes(getBucket(), key)))
            .apply(StorageErrors.translateErrors(key));
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        // The object is streamed in chunks of the configured buffering size. Buffers still
        // undelivered when the stream is torn down are released by the bindExec disposer.
        return Streams.bindExec(new ChannelPublisher(provider.getStorage(), getBucket(), key, provider.getConfig().getStreamBufferingConfig().size()),
            ReferenceCounted::release);
    }

    @Override
    public Promise<Boolean> delete(String key) {
        ensureWritable();

        // A missing key is logged but still reported as true, so the result does not show whether
        // anything was deleted.
        return Blocking.get(() -> provider.getStorage().delete(getBucket(), key))
            .map(b -> {
                if (!b) {
                    StorageLog.LOG.warn("The specified key '{}' for deletion does not exist", key);
                }
                return true;
            });
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        ensureWritable();
        // The blob IDs keep the order of keys, and the client returns its results in that same
        // order, so results are paired with keys by position. With duplicate keys, the later
        // result overwrites the earlier entry in the map.
        List<BlobId> blobIds = keys.stream().map(s -> BlobId.of(getBucket(), s)).toList();
        return Blocking.get(() -> provider.getStorage().delete(blobIds))
            .map(resultList -> new HashMap<String, Boolean>() {{
                Iterator<Boolean> iterator = resultList.iterator();
                keys.forEach(s -> put(s, iterator.next()));
            }});

    }

    @Override
    public Promise<Boolean> exists(String key) {
        // The client returns null for a missing object, which makes this false rather than an
        // error.
        return Blocking.get(() -> provider.getStorage().get(getBucket(), key) != null);
    }

    @Override
    public Publisher<List<ObjectStoreEntry>> listInfo(String prefix) {
        // Publishes lists of entries for blobs under the prefix, each entry carrying name, size
        // and update time.
        return Streams.bindExec(
            new BlobPublisher<>(
                provider.getStorage(),
                getBucket(),
                prefix,
                b -> new ObjectStoreEntry(b.getName(), b.getSize(), b.asBlobInfo().getUpdateTimeOffsetDateTime().toInstant())
            )
        );
    }

    @Override
    public Publisher<List<String>> listKeys(String prefix) {
        return Streams.bindExec(
            new BlobPublisher<>(
                provider.getStorage(),
                getBucket(),
                prefix,
                BlobInfo::getName
            )
        );
    }

    @Override
    public Promise<ObjectStoreEntry> info(String key) {
        return Blocking.get(() -> {
            Blob blob = provider.getStorage().get(getBucket(), key);
            // Unlike exists, a missing object here fails the promise with MissingKeyException.
            if (blob == null) {
                throw new MissingKeyException(key);
            }
            return new ObjectStoreEntry(blob.getName(), blob.getSize(), blob.asBlobInfo().getUpdateTimeOffsetDateTime().toInstant());
        });

    }

    private void ensureWritable() {
        if (isReadOnly()) {
            // Read-only rejection uses the store-specific exception, while presign rejection below
            // uses UnsupportedOperationException.
            throw new UnsupportedStoreOperationException();
        }
    }

    private void ensurePresignSupported() {
        if (!supportsPreSignedUrls()) {
            throw new UnsupportedOperationException();
        }
    }

    private String getBucket() {
        // The bucket is always looked up through the provider, so on a disabled provider any
        // method that needs the bucket name fails.
        return provider.getConfig().getBucket();
    }
}
