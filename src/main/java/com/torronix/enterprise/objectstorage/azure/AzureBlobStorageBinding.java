package com.torronix.enterprise.objectstorage.azure;

/**
 * The config, client and concurrency describe the active Azure store when isEnabled() is true.
 */
public interface AzureBlobStorageBinding {

    boolean isEnabled();

    AzureBlobStorageClient client();

    AzureBlobStorageConfig config();

    int concurrency();

}
