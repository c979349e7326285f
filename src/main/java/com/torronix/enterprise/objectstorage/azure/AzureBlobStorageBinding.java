package com.torronix.enterprise.objectstorage.azure;

/**
 * The config, client and list page size describe the active Azure store when isEnabled() is true.
 */
public interface AzureBlobStorageBinding {

    boolean isEnabled();

    AzureBlobStorageClient client();

    AzureBlobStorageConfig config();

    int listBlobsMaxResultsPerPage();

}
