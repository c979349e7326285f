/*
 * Implements ObjectStore on an Azure blob container reached through an AzureBlobStorageBinding.
 * Single-value operations run through withClient: the SDK Mono is built and subscribed on a
 * blocking thread, and its future is turned back into a Promise. Streams and listings are exposed
 * as Publishers built lazily. Write and delete calls check read-only mode first.
 * BlobStorageException with BLOB_NOT_FOUND is mapped to MissingKeyException for reads, stream
 * reads and info. Batch deletes collect per-key outcomes in BatchDeleteSubscriber.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.azure.core.http.HttpRequest;
import com.azure.core.http.rest.Response;
import com.azure.storage.blob.batch.BlobBatchStorageException;
import com.azure.storage.blob.models.BlobErrorCode;
import com.azure.storage.blob.models.BlobHttpHeaders;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.models.BlobStorageException;
import com.azure.storage.blob.models.DeleteSnapshotsOptionType;
import com.azure.storage.blob.models.ListBlobsOptions;
import com.azure.storage.blob.models.ParallelTransferOptions;
import com.google.common.collect.ImmutableMap;
import com.torronix.enterprise.objectstorage.MissingKeyException;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreEntry;
import com.torronix.enterprise.objectstorage.ObjectStoreWriteMetadata;
import com.torronix.enterprise.objectstorage.HealthStatus;
import com.torronix.enterprise.objectstorage.UnsupportedStoreOperationException;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.ratpack.bytes.ByteBufs;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import ratpack.exec.Blocking;
import ratpack.exec.Downstream;
import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.health.HealthCheck;

import reactor.core.publisher.BaseSubscriber;
import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

import static com.torronix.enterprise.objectstorage.azure.AzureLog.LOG;
import static com.torronix.ratpack.bytes.ByteBufs.buffer;
import static com.torronix.ratpack.bytes.ByteBufs.transform;
import static com.torronix.ratpack.exec.EmptyPromises.mapErrorIf;
import static com.torronix.ratpack.exec.PublisherPromises.consumeDelimited;
import static com.torronix.ratpack.exec.PublisherPromises.fromFactory;

public final class AzureObjectStore implements ObjectStore {

    public static final ObjectStoreType TYPE = ObjectStoreType.of("azureBlobStore");

    private final AzureBlobStorageBinding clientProvider;
    private final ByteBufAllocator allocator;
    private final ParallelTransferOptions transferOptions;

    /**
     * When no config is given, transferOptions keeps SDK defaults. The connection log runs only
     * for an enabled binding, because a disabled one throws from client() and config().
     */
    public AzureObjectStore(AzureBlobStorageBinding azureClientProvider, Optional<AzureBlobStorageConfig> maybeAzureConfig, ByteBufAllocator byteBufAllocator) {
        this.clientProvider = azureClientProvider;
        this.allocator = byteBufAllocator;
        this.transferOptions = new ParallelTransferOptions();

        maybeAzureConfig.ifPresent(config -> transferOptions
                .setBlockSizeLong(config.blockSize())
                .setMaxConcurrency(config.maxConcurrency()));

        if (azureClientProvider.isEnabled()) {
            LOG.info("Azure object store connecting to {}, container {}", azureClientProvider.client().accountUrl(), azureClientProvider.config().containerName());
        }
    }

    @Override
    public Promise<HealthStatus> health() {
        // Reuses the container probe; a failure becomes an unhealthy status carrying the exception
        // and its message instead of failing the promise.
        return AzureContainerChecker.check(clientProvider.client())
                .map(HealthStatus::healthy)
                .mapError(e -> HealthStatus.of(HealthCheck.Result.unhealthy(e.getMessage(), e)));
    }

    @Override
    public boolean isAvailable() {
        return clientProvider.isEnabled();
    }

    @Override
    public boolean isReadOnly() {
        // On a disabled binding, config() throws UnsupportedOperationException, so this and every
        // write path fail that way.
        return clientProvider.config().readOnly();
    }

    @Override
    public ObjectStoreType type() {
        return TYPE;
    }

    @Override
    public String name() {
        return "Azure Blob Storage - " + clientProvider.config().containerName() + " container";
    }

    @Override
    public Operation write(String key, Publisher<ByteBuf> dataStream, ObjectStoreWriteMetadata metadata) {
        // Throws synchronously, before any promise exists, so callers see the exception from the
        // call itself.
        ensureWritable();
        LOG.debug("Storing {}", key);
        // With no content type, headers stay null and the upload sets none.
        var headers = metadata.getContentType().map(s -> new BlobHttpHeaders().setContentType(s)).orElse(null);
        // The upload's future is handed to the downstream from a blocking thread, and each ByteBuf
        // is converted to a ByteBuffer as it streams.
        return consumeDelimited(dataStream, (publisher, downstream) -> Blocking.exec(() -> downstream.accept(clientProvider.client().upload(key, toByteBuffers(publisher), transferOptions, headers).toFuture()))).operation();
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public Promise<ByteBuf> read(String key) {
        LOG.debug("Loading {}", key);
        // copiedBuffer copies the whole blob into one buffer, so the entire object is held in
        // memory.
        return withClient(client -> client.download(key).map(data -> Unpooled.copiedBuffer(data.toByteBuffer())))
                .apply(mapNotFound(key));
    }

    @Override
    public Publisher<ByteBuf> readStream(String key) {
        LOG.debug("Loading {} as stream", key);
        // Only BlobStorageException with BLOB_NOT_FOUND becomes MissingKeyException; other errors
        // pass through unchanged.
        return fromFactory(() -> buffer(clientProvider.client().downloadStream(key)
                .map(Unpooled::copiedBuffer)
                .onErrorMap(BlobStorageException.class, e -> isNotFound(e) ? new MissingKeyException(key, e) : e),
                clientProvider.config().streamBufferingConfig(), allocator));
    }

    @Override
    public Promise<Boolean> delete(String key) {
        ensureWritable();
        LOG.debug("Deleting {}", key);
        return withClient(
                client -> client.delete(key));
    }

    @Override
    public Promise<Map<String, Boolean>> deleteAll(List<String> keys) {
        ensureWritable();
        LOG.debug("Batch deleting {}", keys);

        List<String> urls = new ArrayList<>();
        Map<String, String> urlToKey = new HashMap<>();
        AzureBlobStorageClient client = clientProvider.client();

        for (String key : keys) {
            String url = client.accountUrl() + "/" + client.containerName() + "/" + key;
            LOG.debug("Key {} has URL {}", key, url);
            urls.add(url);
            urlToKey.put(url, key);
        }
        // The batch flux is subscribed on a blocking thread, and the subscriber completes the
        // downstream either on completion or on a batch error.
        return Promise.async(downstream -> Blocking.exec(() -> {
            var subscriber = new BatchDeleteSubscriber(downstream, urlToKey);
            client.deleteSnapshots(urls, DeleteSnapshotsOptionType.INCLUDE).subscribe(subscriber);
        }));
    }

    @Override
    public Promise<Boolean> exists(String key) {
        LOG.debug("Checking existence of {}", key);
        return withClient(client -> client.exists(key));
    }

    private <T> Promise<T> withClient(Function<AzureBlobStorageClient, Mono<T>> work) {
        // work builds and subscribes the Mono on the blocking thread; flatMap then turns the
        // CompletableFuture into a Promise that resumes in the execution.
        return Blocking.get(() -> work.apply(clientProvider.client()).toFuture()).flatMap(Promise::toPromise);
    }

    @Override
    public Publisher<List<ObjectStoreEntry>> listInfo(String prefix) {
        return listPages(prefix, it -> new ObjectStoreEntry(it.getName(), it.getProperties().getContentLength(), it.getProperties().getLastModified().toInstant()));
    }

    @Override
    public Publisher<List<String>> listKeys(String prefix) {
        return listPages(prefix, BlobItem::getName);
    }

    @Override
    public Promise<ObjectStoreEntry> info(String key) {
        return withClient(it -> it.getProperties(key))
                .map(properties -> new ObjectStoreEntry(key, properties.getBlobSize(), properties.getLastModified().toInstant()))
                .apply(mapNotFound(key));
    }

    private <T> Publisher<List<T>> listPages(String prefix, Function<BlobItem, T> resultMapper) {
        LOG.debug("Listing keys under {}", prefix);
        var options = new ListBlobsOptions()
                .setPrefix(prefix)
                .setMaxResultsPerPage(clientProvider.listBlobsMaxResultsPerPage());

        // Each SDK page becomes one List, so page size follows listBlobsMaxResultsPerPage. The
        // client is fetched only when the factory runs.
        return fromFactory(() -> clientProvider.client().listBlobs(options).byPage().map(response -> response.getValue().stream().map(resultMapper).toList()));
    }

    private static Flux<ByteBuffer> toByteBuffers(Publisher<ByteBuf> dataStream) {
        return Flux.from(dataStream).map(buf -> transform(buf, ByteBufs::toByteBuffer));
    }

    private static String urlWithoutQuery(HttpRequest request) {
        return request.getUrl().toExternalForm().split("\\?")[0];
    }

    private void ensureWritable() {
        if (isReadOnly()) {
            throw new UnsupportedStoreOperationException();
        }
    }

    private static class BatchDeleteSubscriber extends BaseSubscriber {

        private final Downstream<? super Map<String, Boolean>> downstream;
        private final Map<String, String> urlToKey;
        private final ImmutableMap.Builder<String, Boolean> results;

        BatchDeleteSubscriber(Downstream<? super Map<String, Boolean>> downstream, Map<String, String> urlToKeyMap) {
            this.downstream = downstream;
            this.urlToKey = urlToKeyMap;
            this.results = ImmutableMap.builder();
        }

        @Override
        protected void hookOnSubscribe(Subscription subscription) {
            // Requests one response at a time; onResponse asks for the next one after recording
            // each result.
            subscription.request(1);
        }

        protected void onResponse(Response<Void> response) {
            String key = urlToKey.get(urlWithoutQuery(response.getRequest()));
            // Only status 202 counts as deleted; any other status code records false for that key.
            results.put(key, response.getStatusCode() == 202);
            request(1);
        }

        @Override
        protected void hookOnError(Throwable throwable) {
            // A batch exception still completes successfully with per-key results; any other error
            // fails the whole promise.
            if (throwable instanceof BlobBatchStorageException) {
                handleBatchError((BlobBatchStorageException) throwable);
            } else {
                downstream.error(throwable);
            }
        }

        private void handleBatchError(BlobBatchStorageException be) {
            // Starts from every requested key, removes those named in the exception, and marks the
            // remaining keys as deleted.
            Set<String> keys = new HashSet<>(urlToKey.values());
            for (BlobStorageException e : be.getBatchExceptions()) {
                String url = urlWithoutQuery(e.getResponse().getRequest());
                String key = urlToKey.get(url);
                if (key != null) {
                    results.put(key, false);
                    keys.remove(key);
                    LOG.warn("Error deleting object {}, error: {}", key, e.getErrorCode());
                    LOG.debug("Error deleting object {}, response:\n{}", key, e.getServiceMessage());
                } else {
                    LOG.warn("Error response while deleting objects for unexpected URL {}, error: {} - {}",
                            url, e.getErrorCode(), e.getServiceMessage());
                }
            }
            for (String key: keys) {
                LOG.debug("Object {} not in exception list in response, marking as successful", key);
                results.put(key, true);
            }
            downstream.success(results.build());
        }

        @Override
        protected void hookOnComplete() {
            downstream.success(results.build());
        }

        @Override
        protected void hookOnNext(Object response) {
            // The raw BaseSubscriber receives Object, so each item is cast to the Response type
            // the batch flux emits.
            onResponse((Response<Void>) response);
        }
    }

    private static boolean isNotFound(BlobStorageException e) {
        return BlobErrorCode.BLOB_NOT_FOUND.equals(e.getErrorCode());
    }

    private static <T> ratpack.func.Function<Promise<T>, Promise<T>> mapNotFound(String key) {
        // Only BLOB_NOT_FOUND is rewritten to MissingKeyException, keeping the original exception
        // as its cause.
        return mapErrorIf(BlobStorageException.class, AzureObjectStore::isNotFound, e -> new MissingKeyException(key, e));
    }
}
