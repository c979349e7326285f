/*
 * Disablement details for the remote connector in the version 2.0 shape; RemoteConnectorSetting
 * holds one instance as its disablement part. The class has two nullable fields that are compared,
 * hashed and printed as a pair.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "2.0")
public class RemoteConnectorDisablement {

    // when the remote cache is enabled
    @Nullable2("when the remote cache is enabled")
    public final DisabledReasonCategory disabledReasonCategory;

    // when the remote cache is enabled
    @Nullable2("when the remote cache is enabled")
    public final String disabledReason;

    /**
     * Stores both values unchecked, so a null category paired with a non-null reason is not
     * rejected.
     */
    @JsonCreator
    public RemoteConnectorDisablement(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                                      @Nullable2 String disabledReason) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
    }

    @Override
    public boolean equals(Object o) {
        // A null or different-class argument is rejected before the cast; there is no identity
        // shortcut.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteConnectorDisablement that = (RemoteConnectorDisablement) o;
        // Two instances with both fields null are equal and share one hash.
        return disabledReasonCategory == that.disabledReasonCategory
            && Objects.equals(disabledReason, that.disabledReason);
    }

    @Override
    public int hashCode() {
        // For example, when both fields are null, Objects.hash(null, null) works out as
        // 31*(31*1+0)+0 = 961.
        return Objects.hash(disabledReasonCategory, disabledReason);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteConnectorDisablement_1_0{" +
            "disabledReasonCategory=" + disabledReasonCategory +
            ", disabledReason='" + disabledReason + '\'' +
            '}';
    }
}
