/*
 * Declares the reactive operations this package performs against one blob container. These are
 * uploads, downloads either whole or as a stream, existence checks, single and batch deletes,
 * listing, container creation and property reads. Results come back as Reactor Mono or Flux
 * publishers, or as Azure PagedFlux for the paged operations. The container name and account URL
 * identify which store a client talks to.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.azure.core.http.rest.PagedFlux;
import com.azure.core.http.rest.Response;
import com.azure.core.util.BinaryData;
import com.azure.storage.blob.models.BlobHttpHeaders;
import com.azure.storage.blob.models.BlobItem;
import com.azure.storage.blob.models.BlobProperties;
import com.azure.storage.blob.models.BlockBlobItem;
import com.azure.storage.blob.models.DeleteSnapshotsOptionType;
import com.azure.storage.blob.models.ListBlobsOptions;
import com.azure.storage.blob.models.ParallelTransferOptions;
import com.torronix.annotations.Nullable2;

import java.nio.ByteBuffer;
import java.util.List;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AzureBlobStorageClient {

    String containerName();

    String accountUrl();

    /**
     * Uploads the content of the {@code content} publisher to the BLOB identified by {@code blobName}.
     */
    Mono<BlockBlobItem> upload(String blobName, Flux<ByteBuffer> content, ParallelTransferOptions parallelTransferOptions, @Nullable2 BlobHttpHeaders headers);

    /**
     * Downloads the content of the BLOB identified by {@code blobName}.
     */
    Mono<BinaryData> download(String blobName);

    /**
     * Unlike download, which yields the whole content as one BinaryData, this yields the content
     * as a sequence of ByteBuffer chunks.
     */
    Flux<ByteBuffer> downloadStream(String blobName);

    Mono<Boolean> exists(String blobName);

    Mono<Boolean> delete(String blobName);

    /**
     * Takes a list of blob names and a snapshot option, and pages back one response per delete.
     */
    PagedFlux<Response<Void>> deleteSnapshots(List<String> blobItems, DeleteSnapshotsOptionType deleteOption);

    /**
     * Paging and filtering are controlled by the caller's ListBlobsOptions.
     */
    PagedFlux<BlobItem> listBlobs(ListBlobsOptions options);

    /**
     * The Boolean reports the outcome of creating the container when it is absent.
     */
    Mono<Boolean> createIfNotExists();

    Mono<BlobProperties> getProperties(String blobName);

}
