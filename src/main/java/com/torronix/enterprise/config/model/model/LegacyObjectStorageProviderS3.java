/*
 * The S3 kind of legacy storage provider, read from JSON when "type" is "s3". It holds a bucket
 * name, that bucket's region and AWS credentials, and none of the three is Optional.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("s3")
public interface LegacyObjectStorageProviderS3 extends ImmutableValue<LegacyObjectStorageProviderS3, LegacyS3StorageProvider, LegacyS3StorageProvider.Builder>, LegacyObjectStorageProvider {

    @Tags("The name of the bucket to store the scan payloads")
    String getBucket();

    @Tags("The region of the bucket")
    String getRegion();

    /**
     * Uses the same AwsCredentials type as ObjectStorageProviderS3.
     */
    @Tags("The aws credentials")
    AwsCredentials getCredentials();

    interface Builder extends ImmutableBuilder<LegacyObjectStorageProviderS3, LegacyS3StorageProvider.Builder> {

    }

}
