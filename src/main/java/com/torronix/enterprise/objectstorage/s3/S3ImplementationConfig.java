package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

/**
 * Describes what the S3 implementation supports: multi-object deletes, listing page size and
 * minimum multipart part size.
 */
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3ImplementationConfig extends ImmutableValue<S3ImplementationConfig, ImmutableS3ImplementationConfig, ImmutableS3ImplementationConfig.Builder> {

    /**
     * Does the S3 implementation support multi-object DeleteObjects requests?
     * Defaults to {@code true}.
     */
    default boolean isDeleteObjectsSupported() {
        return true;
    }

    /**
     * The maximum number of keys to request per ListObjectsV2 page.
     * Defaults to 1000.
     */
    default int getListObjectsMaxKeys() {
        // 1000 is the most keys S3 returns in one ListObjectsV2 page.
        return 1000;
    }

    /**
     * The minimum multipart upload part size.
     * Defaults to 5 megabytes.
     */
    default StorageSize getMinimumMultipartPartSize() {
        return StorageSize.ofMegabytes(5L);
    }

    /**
     * Builder type for upload implementation settings.
     */
    interface Builder extends ImmutableBuilder<S3ImplementationConfig, ImmutableS3ImplementationConfig.Builder> {
    }
}
