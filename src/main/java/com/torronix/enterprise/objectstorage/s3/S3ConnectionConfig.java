package com.torronix.enterprise.objectstorage.s3;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;

import com.torronix.develocity.aws.auth.AWSCredentialsConfig;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Locale;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * The connection and authentication details required to communicate with S3.
 */
@DefaultRuntimeValueStyle
@KeepNameAndProperties
public interface S3ConnectionConfig extends ImmutableValue<S3ConnectionConfig, ImmutableS3ConnectionConfig, ImmutableS3ConnectionConfig.Builder> {

    /**
     * The name of the bucket to store objects in.
     */
    String getBucket();

    /**
     * The region of the bucket.
     */
    Optional<String> getRegion();

    /**
     * The authentication scheme to be used when communicating with S3.
     */
    AWSCredentialsConfig getCredentials();

    /**
     * An optional custom endpoint for S3 to be used.
     * If not configured, the {@linkplain #getRegion() region} is leveraged.
     */
    @Value.Auxiliary
    Optional<String> getEndpoint();

    /**
     * An optional effective endpoint for S3 to be used,
     * it will include the scheme.
     */
    @Value.Derived
    default Optional<String> getEffectiveEndpoint() {
        // Derived from the endpoint only; an empty endpoint yields an empty result, never a
        // region-based URL.
        return getEndpoint().map(endpoint -> {
            if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
                return endpoint;
            }
            return isPlainHttpDefault() ? "http://" + endpoint : "https://" + endpoint;
        });
    }

    /**
     * Default value for plain http when there's no explicitly set server protocol.
     * Defaults to {@code false}.
     */
    default boolean isPlainHttpDefault() {
        return false;
    }

    /**
     * If the connection configuration relates to an embedded s3 service.
     */
    default boolean isEmbedded() {
        return false;
    }

    /**
     * Rejects a config with neither region nor endpoint, since no target could be resolved from
     * it.
     */
    @Value.Check
    default void validate() {
        checkArgument(getRegion().isPresent() || getEndpoint().isPresent(), () -> "Either region or endpoint should be configured");
    }

    /**
     * Ensure region is lowercase.
     */
    @Value.Check
    default S3ConnectionConfig normalize() {
        // Uses Locale.ROOT so lowercasing does not vary with the server's default locale.
        Optional<String> lowercaseRegion = getRegion().map(region -> region.toLowerCase(Locale.ROOT));
        // Returning this when already lowercase stops the rebuild from running the check again
        // endlessly.
        return lowercaseRegion.equals(getRegion())
                ? this
                : ImmutableS3ConnectionConfig.builder().from(this).setRegion(lowercaseRegion).build();
    }

    /**
     * Builder type for assembling connection details.
     */
    interface Builder extends ImmutableBuilder<S3ConnectionConfig, ImmutableS3ConnectionConfig.Builder> {
    }
}
