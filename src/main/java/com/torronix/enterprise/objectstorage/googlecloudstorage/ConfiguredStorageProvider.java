/*
 * Provider for a bound config. It builds one Storage client from the config at construction and
 * returns that same client and config on every call, and it always reports itself as available.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.Storage;
import com.google.inject.Inject;
import com.torronix.guice.lifecycle.Managed;
import com.torronix.ratpack.exec.completion.ExecutionCompletionService;

@Managed
final class ConfiguredStorageProvider implements StorageProvider, ExecutionCompletionService {
    private final GoogleCloudStorageConfig config;
    private final Storage storage;

    @Inject
    ConfiguredStorageProvider(GoogleCloudStorageConfig config) {
        this.config = config;
        // The client is created in the constructor, so unreadable credentials fail when the
        // provider is constructed rather than on first use.
        this.storage = StorageClients.createStorage(config);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Storage getStorage() {
        return storage;
    }

    @Override
    public GoogleCloudStorageConfig getConfig() {
        return config;
    }
}
