/*
 * Builds Google Cloud Storage clients from a config. Service account JSON, project and endpoint
 * are each applied only when present; otherwise the library's own defaults apply. Both the
 * configured provider and the probe call this.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.storage.Storage;
import com.google.cloud.storage.StorageOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class StorageClients {

    private StorageClients() {}

    static Storage createStorage(GoogleCloudStorageConfig googleCloudStorageConfig) {
        StorageOptions.Builder optionsBuilder = StorageOptions.newBuilder();

        // Only the JSON is consulted, not the credentials type. Without JSON, no credentials are
        // set and the builder falls back to its default credential lookup.
        googleCloudStorageConfig.getCredentials()
            .getServiceAccountJson()
            .map(StorageClients::parseCredentials)
            .ifPresent(optionsBuilder::setCredentials);

        googleCloudStorageConfig.getProjectId()
            .ifPresent(optionsBuilder::setProjectId);

        googleCloudStorageConfig.getEndpoint()
            .ifPresent(optionsBuilder::setHost);

        return optionsBuilder.build().getService();
    }

    private static ServiceAccountCredentials parseCredentials(String json) {
        try (ByteArrayInputStream credentialsStream = new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))) {
            return ServiceAccountCredentials.fromStream(credentialsStream);
        } catch (IOException e) {
            // A string that is not a readable service account key surfaces as
            // IllegalArgumentException during client creation.
            throw new IllegalArgumentException("Failed to read service account credentials from config", e);
        }
    }
}
