/*
 * Enabled binding for one configured Azure store. The constructor builds a single client from the
 * config and the exec controller, and every call to client() returns it. Page size and other
 * settings are read from the same config.
 */
package com.torronix.enterprise.objectstorage.azure;

import com.google.inject.Inject;
import com.torronix.guice.annotations.Injectable;

import ratpack.exec.ExecController;

@Injectable
final class ConfiguredAzureClientProvider implements AzureBlobStorageBinding {

    private final AzureBlobStorageConfig config;
    private final AzureBlobStorageClient client;

    @Inject
    public ConfiguredAzureClientProvider(ExecController execController, AzureBlobStorageConfig azureBlobStorageConfig) {
        this.config = azureBlobStorageConfig;
        // The client is created once per provider instance, so each new
        // ConfiguredAzureClientProvider builds its own.
        this.client = AzureBlobStorageClientFactory.createClient(execController, azureBlobStorageConfig);
    }

    @Override public boolean isEnabled() {
        return true;
    }

    @Override public AzureBlobStorageClient client() {
        return client;
    }

    @Override public int listBlobsMaxResultsPerPage() {
        return config.listBlobsMaxResultsPerPage();
    }

    @Override public AzureBlobStorageConfig config() {
        return config;
    }

}
