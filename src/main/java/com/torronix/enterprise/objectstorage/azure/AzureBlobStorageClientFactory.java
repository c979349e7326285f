/*
 * Builds the container client and batch client for one Azure container from an
 * AzureBlobStorageConfig. The credential mode picks how the service builder authenticates. The
 * HTTP client is built on Netty with the protocol and the four timeouts from the same config. Each
 * public entry point goes through createContainerClient and then wraps the result in
 * AzureContainerClient, together with a batch client built from it. The only difference between
 * the entry points is whether an event loop group is passed in.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.azure.core.http.HttpClient;
import com.azure.core.http.netty.NettyAsyncHttpClientBuilder;
import com.azure.identity.DefaultAzureCredentialBuilder;
import com.azure.storage.blob.BlobContainerAsyncClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.blob.batch.BlobBatchAsyncClient;
import com.azure.storage.blob.batch.BlobBatchClientBuilder;

import io.netty.channel.EventLoopGroup;

import java.util.Optional;

import ratpack.exec.ExecController;

final class AzureBlobStorageClientFactory {

    private AzureBlobStorageClientFactory() {
    }

    /**
     * Uses Netty's own event loop group, because no group is supplied.
     */
    static AzureBlobStorageClient createClient(AzureBlobStorageConfig azureBlobStorageConfig) {
        BlobContainerAsyncClient containerAsyncClient = containerClient(azureBlobStorageConfig);
        return new AzureContainerClient(containerAsyncClient, createBatchClient(containerAsyncClient));
    }

    /**
     * Runs HTTP I/O on the Ratpack ExecController's event loop group instead of a separate one.
     */
    static AzureBlobStorageClient createClient(ExecController execController, AzureBlobStorageConfig azureBlobStorageConfig) {
        BlobContainerAsyncClient containerAsyncClient = createContainerClient(Optional.of(execController.getEventLoopGroup()), azureBlobStorageConfig);
        return new AzureContainerClient(containerAsyncClient, createBatchClient(containerAsyncClient));
    }

    static BlobContainerAsyncClient containerClient(AzureBlobStorageConfig azureBlobStorageConfig) {
        return createContainerClient(Optional.empty(), azureBlobStorageConfig);
    }

    /**
     * The builder is configured in order: credential, then HTTP client, then async service client,
     * and finally the container named in the config.
     */
    private static BlobContainerAsyncClient createContainerClient(Optional<EventLoopGroup> eventLoopGroup, AzureBlobStorageConfig azureBlobStorageConfig) {
        BlobServiceClientBuilder builder = new BlobServiceClientBuilder();

        AzureCredentialsConfig credentials = azureBlobStorageConfig.credentials();

        // WORKLOAD_IDENTITY uses DefaultAzureCredential with the endpoint derived from the account
        // name. ACCOUNT_INFORMATION uses the derived connection string. Either orElseThrow throws
        // NoSuchElementException when the derived value is empty.
        switch (credentials.credentialsType()) {
            case WORKLOAD_IDENTITY:
                builder.credential(new DefaultAzureCredentialBuilder().build())
                    .endpoint(credentials.blobEndpoint().orElseThrow());
                break;
            case ACCOUNT_INFORMATION:
                builder.connectionString(credentials.derivedConnectionString().orElseThrow());
                break;
            // Any other mode leaves the builder with neither a credential nor an endpoint set
            // here.
            default:
                break;
        }

        return builder
            .httpClient(createHttpClient(eventLoopGroup, azureBlobStorageConfig))
            .buildAsyncClient()
            .getBlobContainerAsyncClient(azureBlobStorageConfig.containerName());
    }

    private static HttpClient createHttpClient(Optional<EventLoopGroup> eventLoopGroup, AzureBlobStorageConfig azureBlobStorageConfig) {
        NettyAsyncHttpClientBuilder nettyAsyncHttpClientBuilder = new NettyAsyncHttpClientBuilder(
            reactor.netty.http.client.HttpClient.create()
                .protocol(azureBlobStorageConfig.httpProtocol())
        );
        // The group is set only when one was passed, so the no-group path keeps the builder's
        // default.
        eventLoopGroup.ifPresent(nettyAsyncHttpClientBuilder::eventLoopGroup);
        return nettyAsyncHttpClientBuilder
            .connectTimeout(azureBlobStorageConfig.connectTimeout())
            .readTimeout(azureBlobStorageConfig.readTimeout())
            .responseTimeout(azureBlobStorageConfig.responseTimeout())
            .writeTimeout(azureBlobStorageConfig.writeTimeout())
            .build();
    }

    /**
     * Built from the container client, so batch requests go to the same account and container.
     */
    static BlobBatchAsyncClient createBatchClient(BlobContainerAsyncClient client) {
        return new BlobBatchClientBuilder(client).buildAsyncClient();
    }

}
