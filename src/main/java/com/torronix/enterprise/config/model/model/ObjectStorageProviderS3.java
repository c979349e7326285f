/*
 * The S3 kind of storage provider, read from JSON when "type" is "s3". It holds a bucket name,
 * that bucket's region and AWS credentials, and none of the three is Optional. Its fields match
 * LegacyObjectStorageProviderS3, but it belongs to the ObjectStorageProvider hierarchy.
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
public interface ObjectStorageProviderS3 extends ImmutableValue<ObjectStorageProviderS3, ImmutableObjectStorageProviderS3, ImmutableObjectStorageProviderS3.ObjectStorageProviderS3Builder>, ObjectStorageProvider {

    @Tags("The name of the bucket to store the scan payloads")
    String getBucket();

    @Tags("The region of the bucket")
    String getRegion();

    /**
     * Uses the same AwsCredentials type as the legacy S3 provider.
     */
    @Tags("The aws credentials")
    AwsCredentials getCredentials();

    interface Builder extends ImmutableBuilder<ObjectStorageProviderS3, ImmutableObjectStorageProviderS3.ObjectStorageProviderS3Builder> {

    }

}
