/*
 * Immutable settings for S3 URL pre-signing, read from the /s3Presigner configuration path. It
 * mirrors S3Config with its own optional connection and the members of S3ConfigDefaults.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.config.ConfigBound;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

/**
 * A path separate from /s3 lets pre-signing point at a different connection than the main client.
 */
@ConfigPath("/s3Presigner")
@RuntimeValueStyle
@KeepNameAndProperties
@ConfigBound
public interface S3UrlPreSignerConfig extends ImmutableValue<S3UrlPreSignerConfig, ImmutableS3UrlPreSignerConfig, ImmutableS3UrlPreSignerConfig.Builder>, S3ConfigDefaults {

    /**
     * The connection configuration to be used for connecting to S3.
     */
    Optional<S3ConnectionConfig> getConnection();

    interface Builder extends ImmutableBuilder<S3UrlPreSignerConfig, ImmutableS3UrlPreSignerConfig.Builder> {
    }
}
