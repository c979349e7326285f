/*
 * Standalone cache configuration record for the 2.x schema. It sits outside the CacheConfiguration
 * hierarchy, so it never equals one of those objects. It holds the same four nullable values, with
 * the remote side typed as RemoteConnectorSetting, and equals, hashCode and toString cover all
 * four. CacheConfigurationV21 extends it with one more field.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.RemoteConnectorSetting;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "2.0", until = "2.4")
public class CacheConfigurationV20 implements ScanMarker {

    @Nullable(when = "when the cache is globally enabled")
    public final DisabledReasonCategory disabledReasonCategory;

    @Nullable(when = "when the cache is globally enabled")
    public final String disabledReason;

    @Nullable(when = "when local cache is not configured")
    public final LocalConnectorConfig local;

    @Nullable(when = "when remote cache is not configured")
    public final RemoteConnectorSetting remote;

    @JsonCreator
    public CacheConfigurationV20(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorWithStore local, @Nullable RemoteConnectorSetting remote) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        // The field is declared as LocalConnectorConfig, but the only constructor accepts
        // LocalConnectorWithStore. Every instance therefore holds either that narrower type or
        // null.
        this.local = local;
        this.remote = remote;
    }

    @Override
    public boolean equals(Object o) {
        // This check has no identity shortcut, so comparing an object with itself walks all four
        // fields and still returns true. The category is compared with ==, and the other fields
        // with Objects.equals, so null matches null.
        if (o != null && this.getClass() == o.getClass()) {
            CacheConfigurationV20 other = (CacheConfigurationV20)o;
            return this.disabledReasonCategory == other.disabledReasonCategory && Objects.equals(this.disabledReason, other.disabledReason) && Objects.equals(this.local, other.local) && Objects.equals(this.remote, other.remote);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, in the same order, as equals.
        return Objects.hash(new Object[]{this.disabledReasonCategory, this.disabledReason, this.local, this.remote});
    }

    @Override
    public String toString() {
        return "MvnBuildCacheConfiguration_2_0{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + '}';
    }
}
