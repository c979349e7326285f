package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.ratpack.bytes.ByteBufStreamBufferingConfig;

import java.util.Optional;

/**
 * Settings for recording usage; disabled by default.
 */
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3UsageConfig extends ImmutableValue<S3UsageConfig, ImmutableS3UsageConfig, ImmutableS3UsageConfig.Builder> {

    /**
     * Is usage recording enabled?
     */
    default boolean isEnabled() {
        return false;
    }

    /**
     * The maximum records that may be saved.
     */
    Optional<Integer> getMaxRecords();

    /**
     * The maximum storage that may be used.
     *
     * <p>Usage recording will stop if either the maximum storage or {@link #getMaxRecords() records} are reached.
     */
    Optional<StorageSize> getMaxStorage();

    /**
     * The block size used to make requests.
     */
    default int getBlockSize() {
        // Block size in bytes used when making usage requests.
        return 1024;
    }

    /**
     * Are usages recorded asynchronously?
     */
    default boolean isAsync() {
        return false;
    }

    /**
     * Falls back to the all-default buffering settings when none are configured.
     */
    default ByteBufStreamBufferingConfig getClock() {
        return ImmutableValue.getDefault(ByteBufStreamBufferingConfig.class);
    }

    /**
     * Builder type for usage settings.
     */
    interface Builder extends ImmutableBuilder<S3UsageConfig, ImmutableS3UsageConfig.Builder> {
    }
}
