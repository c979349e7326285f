package com.torronix.enterprise.objectstorage.s3;

import static com.torronix.enterprise.java.Preconditions2.checkState;

import com.torronix.develocity.aws.auth.AuthType;
import com.torronix.enterprise.config.ConfigBound;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.KeepNameAndProperties;

import org.immutables.value.Value;

/**
 * The configuration to support embedded S3 configuration in the Develocity server.
 */
@DefaultRuntimeValueStyle
@ConfigBound
@ConfigPath("/s3Embedded")
@KeepNameAndProperties
public interface S3EmbeddedConfig extends ImmutableValue<S3EmbeddedConfig, ImmutableS3EmbeddedConfig, ImmutableS3EmbeddedConfig.Builder> {
    /**
     * Runs when an instance is built, so an out-of-range percentage fails at construction rather
     * than later.
     */
    @Value.Check
    default void validate() {
        int overheadPercentage = getOverheadPercentageOfUsedStorage();
        // Both bounds inclusive: 0 and 100 are accepted, -1 and 101 are not.
        checkState(overheadPercentage >= 0 && overheadPercentage <= 100, () -> "overheadPercentageOfUsedStorage must be a percentage value");
    }

    /**
     * An IP address or domain name by which the embedded S3 server may be accessed.
     */
    String getEndpoint();

    /**
     * The bucket of the embedded S3 service.
     */
    String getBucket();

    /**
     * Access key ID for the embedded S3 service.
     */
    String getAccessKeyId();

    /**
     * Secret access key for the embedded S3 service.
     */
    String getSecretAccessKey();

    /**
     * The maximum storage size the embedded S3 provider can use.
     */
    StorageSize getStorageLimit();

    /**
     * Percentage of storage space the embedded S3 provider can use compared to {@link #getStorageLimit()}, as overhead for internal operation needs.
     * Should be a percentage value between 0 and 100 inclusive. Defaults to 5 percent.
     */
    default int getOverheadPercentageOfUsedStorage() {
        // With the 5 percent default and a 100 GB limit, about 5 GB is set aside as overhead.
        return 5;
    }

    /**
     * Returns S3ConnectionConfig for embedded s3 service instance.
     */
    @Value.NonAttribute
    default S3ConnectionConfig toConnectionConfig() {
        // The embedded service is reached through its endpoint.
        return ImmutableValue.create(S3ConnectionConfig.class, configuration -> configuration
                .setEmbedded(true)
                .setBucket(getBucket())
                .setEndpoint(getEndpoint())
                .setRegion(S3ClientFactory.defaultRegion)
                .configure(connectionConfigBuilder -> connectionConfigBuilder
                        .credentialsBuilder()
                        .type(AuthType.KEYS)
                        .accessKey(getAccessKeyId())
                        .secretKey(getSecretAccessKey())));
    }

    /**
     * Builder type for the embedded S3 configuration.
     */
    interface Builder extends ImmutableBuilder<S3EmbeddedConfig, ImmutableS3EmbeddedConfig.Builder> {
    }
}
