/*
 * Extends the local connector snapshot with a store flag for versions from 1.14 on, keeping the
 * parent's six nullable fields and its constructor order. Equality, hashing and text output add
 * the new field on top of the parent's.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.14")
public class LocalConnectorWithStore extends LocalConnectorConfig {

    // if build cache connector was disabled
    @Nullable2("if build cache connector was disabled")
    public final Boolean storeEnabled;

    @JsonCreator
    public LocalConnectorWithStore(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                                   @Nullable2 String disabledReason,
                                   @Nullable2 FilePath directory,
                                   @Nullable2 Boolean cleanupEnabled,
                                   @Nullable2 String cleanupInterval,
                                   @Nullable2 String retentionPeriod,
                                   @Nullable2 Boolean storeEnabled) {
        // Parent arguments must stay in the parent constructor's order; swapping two of the String
        // arguments would still compile but would store them in the wrong fields.
        super(disabledReasonCategory, disabledReason, directory, cleanupEnabled, cleanupInterval, retentionPeriod);
        this.storeEnabled = storeEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent check runs after the class check, and its own getClass test passes because
        // both objects share this runtime class.
        if (!super.equals(o)) return false;
        LocalConnectorWithStore that = (LocalConnectorWithStore) o;
        return Objects.equals(storeEnabled, that.storeEnabled);
    }

    @Override
    public int hashCode() {
        // Folds the parent's six-field hash in with storeEnabled, covering the same seven fields
        // that equals compares.
        return Objects.hash(super.hashCode(), storeEnabled);
    }

    @Override
    public String toString() {
        // Writes all seven fields by hand instead of reusing the parent's text, so a field added
        // to the parent must be added here too.
        return "MvnBuildCacheLocalConnector_1_1{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", directory=" + directory +
                ", cleanupEnabled=" + cleanupEnabled +
                ", cleanupInterval='" + cleanupInterval + '\'' +
                ", retentionPeriod='" + retentionPeriod + '\'' +
                ", storeEnabled='" + storeEnabled + '\'' +
                '}';
    }
}
