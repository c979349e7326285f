/*
 * Build scan retention settings with only optional keep-days, bounded below by 2, and disk space
 * monitoring that defaults to its default instance.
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
public interface BuildScans1 extends ImmutableValue<BuildScans1, ImmutableBuildScans1, ImmutableBuildScans1.Builder> {

    @Min(2)
    @Tags(
        "How many days of scans should be retained"
    )
    Optional<Integer> getKeepDays();

    default DiskSpaceMonitoring getDiskSpaceMonitoring() {
        return ImmutableDiskSpaceMonitoring.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<BuildScans1, ImmutableBuildScans1.Builder> {}
}
