/*
 * Immutable S3 settings read from the /s3 configuration path: an optional connection plus whatever
 * S3ConfigDefaults declares.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Optional;

@ConfigPath("/s3")
@RuntimeValueStyle
@KeepNameAndProperties
public interface S3Config extends ImmutableValue<S3Config, ImmutableS3Config, ImmutableS3Config.Builder>, S3ConfigDefaults {

    /**
     * The connection configuration to be used for connecting to S3.
     */
    Optional<S3ConnectionConfig> getConnection();

    /**
     * ImmutableS3Config.Builder is the concrete builder type this interface is bound to.
     */
    interface Builder extends ImmutableBuilder<S3Config, ImmutableS3Config.Builder> {
    }
}
