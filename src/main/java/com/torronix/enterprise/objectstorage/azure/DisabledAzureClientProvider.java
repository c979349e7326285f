package com.torronix.enterprise.objectstorage.azure;

/**
 * Binding used when no Azure store is configured. Any access to the client, list page size or config
 * throws.
 */
final class DisabledAzureClientProvider implements AzureBlobStorageBinding {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public AzureBlobStorageClient client() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int listBlobsMaxResultsPerPage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public AzureBlobStorageConfig config() {
        throw new UnsupportedOperationException();
    }

}
