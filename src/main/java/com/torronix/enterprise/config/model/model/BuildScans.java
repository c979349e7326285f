/*
 * Build scan retention settings: optional keep-days with a lower bound of 2, disk space monitoring
 * defaulting to its default instance, and an optional incoming storage type.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Min;

import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface BuildScans extends ImmutableValue<BuildScans, ImmutableBuildScans, ImmutableBuildScans.Builder> {

    @Min(2)
    @Tags(
        "How many days of scans should be retained"
    )
    Optional<Integer> getKeepDays();

    /**
     * Falls back to the default monitoring instance when the setting is not configured.
     */
    default DiskSpaceMonitoring getDiskSpaceMonitoring() {
        return ImmutableDiskSpaceMonitoring.defaultInstance();
    }

    /**
     * Unlike BuildScanStorage, this storage type has no default and stays empty until it is set.
     */
    @Tags(
            "Storage type of incoming builds"
    )
    Optional<BuildScansStorageType> getIncomingStorageType();

    interface Builder extends ImmutableBuilder<BuildScans, ImmutableBuildScans.Builder> {}
}
