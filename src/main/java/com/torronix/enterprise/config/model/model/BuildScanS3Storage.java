/*
 * S3 storage settings for build scan payloads: bucket, region and credentials are required, the
 * prefix defaults to "build-scans", and the endpoint is optional. A check on each built instance
 * validates the endpoint only when one is given.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.Keep;

import java.net.URI;
import java.util.Optional;

import org.immutables.value.Value;

@Keep
@DefaultRuntimeValueStyle
public interface BuildScanS3Storage extends ImmutableValue<BuildScanS3Storage, ImmutableBuildScanS3Storage, ImmutableBuildScanS3Storage.Builder> {

    @Tags("The name of the bucket to store the scan payloads")
    String getBucket();

    @Tags("The region of the bucket")
    String getRegion();

    /**
     * The concrete credential subtype is chosen by the JSON "source" property defined on
     * AwsCredentials.
     */
    @Tags("The aws credentials")
    AwsCredentials getCredentials();

    @Tags("The prefix")
    default String getPrefix() {
        return "build-scans";
    }

    Optional<String> getEndpoint();

    @Value.Check
    default void endpointHasScheme() {
        // Skipped when no endpoint is set. Otherwise URI.create throws IllegalArgumentException on
        // malformed syntax before the parsed URI is passed to Preconditions2.requireScheme.
        getEndpoint().ifPresent(s ->
            Preconditions2.requireScheme(URI.create(s)));
    }

    interface Builder extends ImmutableBuilder<BuildScanS3Storage, ImmutableBuildScanS3Storage.Builder> {}
}
