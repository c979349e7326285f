package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;

import java.util.Optional;

/**
 * Settings for how the store is used: read-only mode, listing page size, multipart part size,
 * parallel downloads and stream buffering.
 */
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3UsageConfig extends ImmutableValue<S3UsageConfig, ImmutableS3UsageConfig, ImmutableS3UsageConfig.Builder> {

    /**
     * Is the store read-only? Writes and deletes are then refused.
     */
    default boolean isReadOnly() {
        return false;
    }

    /**
     * The maximum number of keys to request per ListObjectsV2 page, capped by the implementation's
     * {@link S3ImplementationConfig#getListObjectsMaxKeys() listObjectsMaxKeys}.
     */
    Optional<Integer> getListObjectsMaxKeys();

    /**
     * The multipart upload part size, floored at the implementation's
     * {@link S3ImplementationConfig#getMinimumMultipartPartSize() minimumMultipartPartSize}.
     */
    Optional<StorageSize> getMultipartPartSize();

    /**
     * The maximum number of buffer components each multipart upload part may consist of.
     */
    default int getMultipartUploadCompositeBufferComponentsThreshold() {
        return 1024;
    }

    /**
     * Are an object's parts downloaded in parallel?
     */
    default boolean isParallelDownloadParts() {
        return false;
    }

    /**
     * Falls back to the all-default buffering settings when none are configured.
     */
    default ByteBufStreamBufferingConfig getStreamBufferingConfig() {
        return ImmutableValue.getDefault(ByteBufStreamBufferingConfig.class);
    }

    /**
     * Builder type for usage settings.
     */
    interface Builder extends ImmutableBuilder<S3UsageConfig, ImmutableS3UsageConfig.Builder> {
    }
}
