/*
 * Groups three optional free-disk-space percentage thresholds, each bounded to 1 through 100 by
 * Bean Validation annotations. Nothing in this interface relates the three thresholds to one
 * another, so their relative order is left to whoever sets or reads them.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface DiskSpaceMonitoring extends ImmutableValue<DiskSpaceMonitoring, ImmutableDiskSpaceMonitoring, ImmutableDiskSpaceMonitoring.Builder> {

    /**
     * May be an empty Optional. When it is set, a value outside 1–100, such as 0 or 101, fails
     * validation.
     */
    @Min(1)
    @Max(100)
    @Tags("Threshold of free disk space before old scans will be automatically deleted")
    Optional<Integer> getAutoDeleteWhileFreeSpaceLessThanPercentage();

    /**
     * Same 1–100 bound, applied to the warning threshold.
     */
    @Min(1)
    @Max(100)
    @Tags("Threshold of free disk space before a warning is sent to users publishing a build scan")
    Optional<Integer> getSendWarningEmailWhenFreeSpaceLessThanPercentage();

    /**
     * Same bound, applied to the rejection threshold.
     */
    @Min(1)
    @Max(100)
    @Tags("Threshold of free disk space before new scans will be rejected")
    Optional<Integer> getRejectIncomingWhileFreeSpaceLessThanPercentage();

    interface Builder extends ImmutableBuilder<DiskSpaceMonitoring, ImmutableDiskSpaceMonitoring.Builder> { }

}
