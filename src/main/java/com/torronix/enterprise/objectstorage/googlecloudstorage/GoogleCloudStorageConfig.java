/*
 * Immutable settings for one bucket, bound from the /googleCloudStorage config path.
 * StorageClients turns the project, endpoint and credentials into a client. The store reads the
 * bucket, read-only flag, buffering size and presign settings on each call, so every store
 * operation targets exactly this one bucket.
 */
package com.torronix.enterprise.objectstorage.googlecloudstorage;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigBound;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.PresignedUrlConfig;
import com.torronix.enterprise.objectstorage.Typed;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;

import java.util.Optional;

import org.immutables.value.Value;

@ConfigPath("/googleCloudStorage")
@DefaultRuntimeValueStyle
@ConfigBound
@KeepNameAndProperties
public interface GoogleCloudStorageConfig extends ImmutableValue<GoogleCloudStorageConfig, ImmutableGoogleCloudStorageConfig, ImmutableGoogleCloudStorageConfig.Builder>, Typed {
    Optional<String> getProjectId();
    /**
     * When present, this is passed to StorageOptions setHost, which sends client traffic to that
     * host instead of the default.
     */
    Optional<String> getEndpoint();
    String getBucket();
    GoogleCloudStorageCredentialsConfig getCredentials();

    /**
     * Defaults to writable. When true, the store rejects write, delete, deleteAll and presigned
     * uploads with UnsupportedStoreOperationException.
     */
    default boolean isReadOnly() {
        return false;
    }

    @Override
    @Value.NonAttribute
    default ObjectStoreType type() {
        return GoogleCloudStorageStore.KEY;
    }

    /**
     * Falls back to the library default, so only a configured stream buffering config changes the
     * streaming chunk size.
     */
    default ByteBufStreamBufferingConfig getStreamBufferingConfig() {
        return ImmutableValue.getDefault(ByteBufStreamBufferingConfig.class);
    }

    /**
     * Presigned URLs are offered only when this config is enabled, and its expiration sets how
     * many seconds each signed URL stays valid.
     */
    default PresignedUrlConfig getPresignedUrlConfig() {
        return ImmutableValue.getDefault(PresignedUrlConfig.class);
    }

    /**
     * A builder.
     */
    interface Builder extends ImmutableBuilder<GoogleCloudStorageConfig, ImmutableGoogleCloudStorageConfig.Builder> {}
}
