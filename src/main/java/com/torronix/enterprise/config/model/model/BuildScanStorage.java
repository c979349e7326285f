/*
 * Storage settings for incoming build scans, where the storage type defaults to DATABASE and the
 * S3 section is optional.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface BuildScanStorage extends ImmutableValue<BuildScanStorage, ImmutableBuildScanStorage, ImmutableBuildScanStorage.Builder> {

    @Tags(
        "Storage type of incoming builds"
    )
    default BuildScanStorageType getIncomingStorageType() {
        return BuildScanStorageType.DATABASE;
    }

    /**
     * May be absent, for example when the incoming storage type stays at the DATABASE default.
     */
    @Tags(
        "S3 scan storage configuration"
    )
    Optional<BuildScanS3Storage> getS3();

    interface Builder extends ImmutableBuilder<BuildScanStorage, ImmutableBuildScanStorage.Builder> {}
}
