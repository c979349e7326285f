/*
 * Immutable snapshot of the local build cache connector's settings for versions 1.0 to 1.13, built
 * by Jackson through the annotated constructor. Every field is nullable and stored unchecked, so
 * readers must handle null for each one. LocalConnectorWithStore extends it with one more field
 * and builds its equality and hashing on top of this class's.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

@VersionRange(since = "1.0", until = "1.13")
public class LocalConnectorConfig {

    // when the local cache is enabled
    @Nullable2("when the local cache is enabled")
    public final DisabledReasonCategory disabledReasonCategory;
    // when the local cache is enabled
    @Nullable2("when the local cache is enabled")
    public final String disabledReason;

    /**
     * Path of the local cache directory, or null.
     */
    @Nullable2
    public final FilePath directory;

    /**
     * Boxed, so null stays distinct from false.
     */
    @Nullable2
    public final Boolean cleanupEnabled;

    /**
     * Kept as raw text; no parsing or unit check happens here.
     */
    @Nullable2
    public final String cleanupInterval;

    @Nullable2
    public final String retentionPeriod;

    /**
     * Jackson maps each parameter to the field of the same name; nothing is validated or
     * defaulted.
     */
    @JsonCreator
    public LocalConnectorConfig(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                                @Nullable2 String disabledReason,
                                @Nullable2 FilePath directory,
                                @Nullable2 Boolean cleanupEnabled,
                                @Nullable2 String cleanupInterval,
                                @Nullable2 String retentionPeriod) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        this.directory = directory;
        this.cleanupEnabled = cleanupEnabled;
        this.cleanupInterval = cleanupInterval;
        this.retentionPeriod = retentionPeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a LocalConnectorWithStore never equals a plain
        // LocalConnectorConfig even when all six shared fields match; this keeps equals symmetric
        // across the subclass.
        if (o == null || getClass() != o.getClass()) return false;
        LocalConnectorConfig that = (LocalConnectorConfig) o;
        return disabledReasonCategory == that.disabledReasonCategory
                && Objects.equals(disabledReason, that.disabledReason)
                && Objects.equals(directory, that.directory)
                && Objects.equals(cleanupEnabled, that.cleanupEnabled)
                && Objects.equals(cleanupInterval, that.cleanupInterval)
                && Objects.equals(retentionPeriod, that.retentionPeriod);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects hash alike.
        return Objects.hash(disabledReasonCategory, disabledReason, directory, cleanupEnabled, cleanupInterval, retentionPeriod);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheLocalConnector_1_0{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", directory=" + directory +
                ", cleanupEnabled=" + cleanupEnabled +
                ", cleanupInterval='" + cleanupInterval + '\'' +
                ", retentionPeriod='" + retentionPeriod + '\'' +
                '}';
    }
}
