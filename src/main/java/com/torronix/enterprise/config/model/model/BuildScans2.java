/*
 * Build scan settings that combine optional keep-days, bounded below by 2, default disk space
 * monitoring, and a nested storage section. The storage section defaults to
 * ImmutableBuildScanStorage's default instance, so the DATABASE type applies when nothing is
 * configured.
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
public interface BuildScans2 extends ImmutableValue<BuildScans2, BuildScanStorageConfig, BuildScanStorageConfig.BuildScansBuilder> {

    @Min(2)
    @Tags(
        "How many days of scans should be retained"
    )
    Optional<Integer> getKeepDays();

    default DiskSpaceMonitoring getDiskSpaceMonitoring() {
        return ImmutableDiskSpaceMonitoring.defaultInstance();
    }

    /**
     * The default instance carries BuildScanStorage's own defaults: incoming storage type DATABASE
     * and no S3 section.
     */
    default BuildScanStorage getStorage() {
        return ImmutableBuildScanStorage.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<BuildScans2, BuildScanStorageConfig.BuildScansBuilder> {
    }
}
