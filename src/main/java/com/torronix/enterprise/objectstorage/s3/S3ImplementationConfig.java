package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

/**
 * Controls how uploads are split into multipart requests.
 */
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3ImplementationConfig extends ImmutableValue<S3ImplementationConfig, ImmutableS3ImplementationConfig, ImmutableS3ImplementationConfig.Builder> {

    /**
     * Is multipart uploading enabled.
     * Defaults to {@code true}.
     */
    default boolean isMultipartEnabled() {
        return true;
    }

    /**
     * The maximum number of parts per multipart upload.
     * Defaults to 1000.
     */
    default int getMaxParts() {
        // With the 5 MB minimum part size and 1000 parts, payloads up to about 5 GB fit within a
        // single multipart upload.
        return 1000;
    }

    /**
     * The minimum part size.
     * Defaults to 5 megabytes.
     */
    default StorageSize getMinPartSize() {
        return StorageSize.ofMegabytes(5L);
    }

    /**
     * Builder type for upload implementation settings.
     */
    interface Builder extends ImmutableBuilder<S3ImplementationConfig, ImmutableS3ImplementationConfig.Builder> {
    }
}
