/*
 * Supplies the storage client and config that the store uses, and reports whether they are
 * available.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.Storage;

public interface StorageProvider {
    boolean isAvailable();

    Storage getStorage();

    GoogleCloudStorageConfig getConfig();
}
