/*
 * The module uses this provider when no config is present for a use. It reports unavailable, and
 * any request for the client or config throws UnsupportedOperationException.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.Storage;

public final class DisabledStorageProvider implements StorageProvider {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Storage getStorage() {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoogleCloudStorageConfig getConfig() {
        throw new UnsupportedOperationException();
    }
}
