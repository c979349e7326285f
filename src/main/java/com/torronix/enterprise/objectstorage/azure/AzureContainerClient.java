/*
 * Adapts the Azure SDK's async container and batch clients to the AzureBlobStorageClient
 * interface. Each per-blob call gets a blob client for the name from the container client, then
 * returns the SDK's Mono or Flux unchanged or lightly mapped. Bulk deletion goes through the batch
 * client using full blob URLs rather than names. Nothing here blocks or subscribes, so callers
 * decide when the requests run.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.azure.core.http.rest.PagedFlux;
import com.azure.core.http.rest.Response;
import com.azure.core.util.BinaryData;
import com.azure.storage.blob.BlobAsyncClient;
import com.azure.storage.blob.BlobContainerAsyncClient;
import com.azure.storage.blob.batch.BlobBatchAsyncClient;
import com.azure.storage.blob.models.BlobHttpHeaders;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.models.BlobProperties;
import com.azure.storage.blob.models.BlockBlobItem;
import com.azure.storage.blob.models.DeleteSnapshotsOptionType;
import com.azure.storage.blob.models.ListBlobsOptions;
import com.azure.storage.blob.models.ParallelTransferOptions;
import com.azure.storage.blob.options.BlobParallelUploadOptions;
import com.torronix.annotations.Nullable;

import java.nio.ByteBuffer;
import java.util.List;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Both SDK clients are supplied by the caller and must target the same storage account, since
 * deleteSnapshots receives URLs rather than names.
 */
final class AzureContainerClient implements AzureBlobStorageClient {
    private final BlobContainerAsyncClient containerClient;
    private final BlobBatchAsyncClient batchClient;
    AzureContainerClient(BlobContainerAsyncClient client, BlobBatchAsyncClient batchClient) {
        this.containerClient = client;
        this.batchClient = batchClient;
    }

    @Override public String accountUrl() {
        return containerClient.getAccountUrl();
    }

    @Override public String containerName() {
        return containerClient.getBlobContainerName();
    }

    /**
     * headers may be null, in which case no content type or other HTTP headers are set on the
     * blob; block size and concurrency come from parallelTransferOptions.
     */
    @Override public Mono<BlockBlobItem> upload(String blobName, Flux<ByteBuffer> data, ParallelTransferOptions parallelTransferOptions,@Nullable BlobHttpHeaders headers) {
        BlobParallelUploadOptions options = new BlobParallelUploadOptions(data).setParallelTransferOptions(parallelTransferOptions).setHeaders(headers);
        // Unwraps the HTTP response so callers see only the resulting BlockBlobItem.
        return blobClient(blobName).uploadWithResponse(options).map(Response::getValue);
    }

    @Override public Mono<BinaryData> download(String blobName) {
        return blobClient(blobName).downloadContent();
    }

    @Override public Flux<ByteBuffer> downloadStream(String blobName) {
        return blobClient(blobName).downloadStream();
    }

    @Override public Mono<Boolean> exists(String blobName) {
        return blobClient(blobName).exists();
    }

    // Both a successful delete (202) and a missing blob (404) count as deleted
    @Override public Mono<Boolean> delete(String blobName) {
        // The two nulls leave snapshot handling and request conditions at SDK defaults. handle
        // converts the response into exactly one value or one error, so the Mono never yields
        // false.
        return blobClient(blobName).deleteIfExistsWithResponse(null, null).handle((response, sink) -> {
            int statusCode = response.getStatusCode();
            // Any status other than 202 or 404, such as 200, is reported as an error rather than a
            // false result.
            if ((statusCode != 202) && (statusCode != 404)) {
                sink.error(new IllegalStateException("Unexpected repsonse code from delete blob request: " + statusCode));
            } else {
                sink.next(true);
            }
        });
    }

    /**
     * blobUrls must be full blob URLs. The returned flux emits one Response per URL, and a failing
     * sub-request surfaces as a batch exception.
     */
    @Override public PagedFlux<Response<Void>> deleteSnapshots(List<String> blobUrls, DeleteSnapshotsOptionType deleteOptions) {
        return batchClient.deleteBlobs(blobUrls, deleteOptions);
    }

    @Override
    public PagedFlux<BlobItem> listBlobs(ListBlobsOptions options) {
        return containerClient.listBlobs(options);
    }

    /**
     * A new lightweight blob client is derived on every call; nothing is cached per blob name.
     */
    private BlobAsyncClient blobClient(String blobName) {
        return containerClient.getBlobAsyncClient(blobName);
    }

    @Override
    public Mono<Boolean> createIfNotExists() {
        return containerClient.createIfNotExists();
    }

    @Override
    public Mono<BlobProperties> getProperties(String blobName) {
        return blobClient(blobName).getProperties();
    }

}
