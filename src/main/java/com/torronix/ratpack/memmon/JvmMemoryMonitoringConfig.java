/*
 * Holds the JVM memory monitoring settings bound from configuration. It fills in a default for
 * each absent value and validates at construction, so a bad combination fails when the object is
 * created. The monitoring module and the monitor read its fields directly.
 */
package com.torronix.ratpack.memmon;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.MoreObjects;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.Comparables;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

import java.time.Duration;

@KeepName
@KeepProperties
public final class JvmMemoryMonitoringConfig {
    final Duration gcHistoryWindow;
    final Duration gcHistoryWindowFidelity;
    final Integer gcOverheadThresholdPercentage;
    final Integer lowPoolMemoryThresholdPercentage;

    @JsonCreator
    private JvmMemoryMonitoringConfig(Duration gcHistoryWindow, Duration gcHistoryWindowFidelity, Integer gcOverheadThresholdPercentage, Integer lowPoolMemoryThresholdPercentage) {
        // Defaults are a 5-minute history window with 1-minute fidelity.
        this.gcHistoryWindow = MoreObjects.firstNonNull(gcHistoryWindow, Duration.ofMinutes(5));
        this.gcHistoryWindowFidelity = MoreObjects.firstNonNull(gcHistoryWindowFidelity, Duration.ofMinutes(1));
        // The window must be strictly longer than its fidelity, and this is checked after defaults
        // apply: a 1-minute window with no fidelity given gets a fidelity of 1 minute and is
        // rejected.
        Preconditions2.checkArgument(Comparables.isGreaterThan(this.gcHistoryWindow, this.gcHistoryWindowFidelity), () -> this.gcHistoryWindow + ", " + this.gcHistoryWindowFidelity);
        this.gcOverheadThresholdPercentage = MoreObjects.firstNonNull(gcOverheadThresholdPercentage, 50);
        // Each threshold is a percentage from 0 to 100 inclusive; the defaults are 50 for GC
        // overhead and 90 for old generation pool use.
        Preconditions2.checkArgument(this.gcOverheadThresholdPercentage >= 0 && this.gcOverheadThresholdPercentage <= 100, () -> this.gcOverheadThresholdPercentage);
        this.lowPoolMemoryThresholdPercentage = MoreObjects.firstNonNull(lowPoolMemoryThresholdPercentage, 90);
        Preconditions2.checkArgument(this.lowPoolMemoryThresholdPercentage >= 0 && this.lowPoolMemoryThresholdPercentage <= 100, () -> this.lowPoolMemoryThresholdPercentage);
    }

    public static JvmMemoryMonitoringConfig defaults() {
        // Passing all nulls makes every default apply.
        return new JvmMemoryMonitoringConfig(null, null, null, null);
    }
}
