package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;
import com.torronix.scan.sbt.fileref.CacheDirectory;

import java.util.Objects;

/**
 * Describes the status of the build cache.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheLocalConnector {

    // The disabledReasonCategory for disabling the cache connector.
    @Nullable(description = "when the local cache is enabled")
    public final CacheDisabledReason disabledReasonCategory;

    // The disabledReason for disabling the cache connector.
    // This field should contain the reason as a human readable string.
    @Nullable(description = "when the local cache is enabled")
    public final String disabledReason;

    // True when the user selected to store local artifacts in cache.
    @Nullable(description = "when the local cache is disabled")
    public final Boolean storeEnabled;

    // Reference to the cache directory
    @Nullable(description = "when the local cache is disabled")
    public final CacheDirectory directory;

    // True if periodic cleanup is enabled
    @Nullable(description = "when the local cache is disabled")
    public final Boolean cleanupEnabled;

    // Interval of time between two consecutive runs of the cleanup service.
    @Nullable(description = "when the local cache is disabled, or cleanup is disabled.")
    public final String cleanupInterval;

    // How long artifacts are kept in the cache.
    @Nullable(description = "when the local cache is disabled, or cleanup is disabled.")
    public final String retentionPeriod;

    /**
     * Every argument may be null. Which fields are set depends on whether the local cache is
     * enabled: the reason fields are present when it is disabled, and the setting fields when it
     * is enabled.
     */
    @JsonCreator
    public BuildCacheLocalConnector(@Nullable CacheDisabledReason disabledReasonCategory,
                                    @Nullable String disabledReason,
                                    @Nullable Boolean storeEnabled,
                                    @Nullable CacheDirectory directory,
                                    @Nullable Boolean cleanupEnabled,
                                    @Nullable String cleanupInterval,
                                    @Nullable String retentionPeriod) {
        // The constructor does not check that the disabled and enabled fields are mutually
        // exclusive, so callers must supply a consistent combination.
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        this.storeEnabled = storeEnabled;
        this.directory = directory;
        this.cleanupEnabled = cleanupEnabled;
        this.cleanupInterval = cleanupInterval;
        this.retentionPeriod = retentionPeriod;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheLocalConnector that = (BuildCacheLocalConnector) o;
        // The reason category is an enum, so == is exact and also handles null on both sides. The
        // remaining fields use Objects.equals to be null-safe.
        return disabledReasonCategory == that.disabledReasonCategory &&
                Objects.equals(disabledReason, that.disabledReason) &&
                Objects.equals(storeEnabled, that.storeEnabled) &&
                Objects.equals(directory, that.directory) &&
                Objects.equals(cleanupEnabled, that.cleanupEnabled) &&
                Objects.equals(cleanupInterval, that.cleanupInterval) &&
                Objects.equals(retentionPeriod, that.retentionPeriod);
    }

    @Override
    public int hashCode() {
        // All seven fields are hashed, including nulls, which matches the fields compared in
        // equals.
        return Objects.hash(disabledReasonCategory, disabledReason, storeEnabled, directory, cleanupEnabled, cleanupInterval, retentionPeriod);
    }

    @Override
    public String toString() {
        return "SbtBuildCacheLocalConnector_1_0{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", storeEnabled=" + storeEnabled +
                ", directory=" + directory +
                ", cleanupEnabled=" + cleanupEnabled +
                ", cleanupInterval='" + cleanupInterval + '\'' +
                ", retentionPeriod='" + retentionPeriod + '\'' +
                '}';
    }

}
