/*
 * Checks that a bucket can be listed by running a one-item listing on a blocking thread. It serves
 * both as the registered operation factory and as the store's health check.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.cloud.storage.Storage;
import com.google.inject.Singleton;
import com.torronix.enterprise.objectstorage.OperationFactory;
import com.torronix.enterprise.objectstorage.Typed;

import ratpack.exec.Blocking;
import ratpack.exec.Operation;

@Singleton
class GoogleCloudStorageProbe implements OperationFactory {
    @Override
    public Operation create(Typed config) {
        GoogleCloudStorageConfig gcsConfig = (GoogleCloudStorageConfig) config;
        // Each call builds a fresh client from the config instead of reusing a provider's client.
        return probe(StorageClients.createStorage(gcsConfig), gcsConfig.getBucket());
    }

    static Operation probe(Storage client, String bucket) {
        return Blocking.op(() -> client.list(bucket, Storage.BlobListOption.pageSize(1)));
    }
}
