/*
 * Checks that an Azure blob container can be reached by listing at most one blob. The same check
 * serves both the OperationFactory entry point and the store's health check. create builds a fresh
 * client from the config and passes it to check. check turns any failure into a RuntimeException
 * whose message comes from describeError, or into a generic message naming the container.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.azure.core.exception.AzureException;
import com.azure.core.exception.ClientAuthenticationException;
import com.azure.storage.blob.models.BlobStorageException;
import com.azure.storage.blob.models.ListBlobsOptions;
import com.google.inject.Singleton;
import com.torronix.enterprise.objectstorage.OperationFactory;
import com.torronix.enterprise.objectstorage.Typed;

import java.util.Optional;

import ratpack.exec.Operation;
import ratpack.exec.Promise;

@Singleton
public class AzureContainerChecker implements OperationFactory {

    @Override
    public Operation create(Typed objectStoreConfig) {
        AzureBlobStorageConfig config = (AzureBlobStorageConfig) objectStoreConfig;
        AzureBlobStorageClient client = AzureBlobStorageClientFactory.createClient(config);
        return check(client);
    }

    static Operation check(AzureBlobStorageClient client) {
        // Page size 1 plus take(1) limit the probe to a single blob, and count() discards it, so
        // an empty container still passes. Promise.flatten defers the listing until the operation
        // runs.
        return Promise.flatten(() -> Promise.toPromise(client.listBlobs(new ListBlobsOptions().setMaxResultsPerPage(1)).take(1).count().toFuture())).operation().mapError(e -> {
            throw describeError(e).map(msg -> new RuntimeException(msg, e)).orElseGet(() -> new RuntimeException("Unexpected error accessing Azure container: " + client.containerName(), e));
        });
    }

    /**
     * Walks the whole cause chain and overwrites the message on each match, so the innermost
     * recognised Azure error wins. For example, a RuntimeException wrapping a BlobStorageException
     * yields "Error code: <code> - <message>". Returns empty when no cause matches.
     */
    private static Optional<String> describeError(Throwable error) {
        String message = null;
        while (error != null) {
            Throwable current = error;
            switch (error) {
                case ClientAuthenticationException e -> message = "Failed to authenticate client - " + error.getMessage();
                case BlobStorageException e -> message = "Error code: " + e.getErrorCode() + " - " + error.getMessage();
                // Case order matters: the two specific Azure exception types are tested before the
                // general AzureException, which counts only when its message is non-null.
                case AzureException e when current.getMessage() != null -> message = current.getMessage();
                default -> {}
            }
            error = error.getCause();
        }
        return Optional.ofNullable(message);
    }
}
