/*
 * Immutable record of how the build cache was set up: whether and why it was disabled, plus the
 * local and remote connector settings. Jackson creates it through the annotated constructor, and
 * the fields are final and public. The versioned subclasses in this package inherit equals and
 * hashCode. Because equals demands the exact same runtime class, none of them ever equals an
 * instance of this base class, even with identical values.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.buildcache.connector.RemoteConnector;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "1.0", until = "1.12")
public class CacheConfiguration implements ScanMarker {

    @Nullable(when = "when the cache is globally enabled")
    public final DisabledReasonCategory disabledReasonCategory;

    @Nullable(when = "when the cache is globally enabled")
    public final String disabledReason;

    @Nullable(when = "when local cache is not configured")
    public final LocalConnectorConfig local;

    @Nullable(when = "when remote cache is not configured")
    public final RemoteConnector remote;

    @JsonCreator
    public CacheConfiguration(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorConfig local, @Nullable RemoteConnector remote) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        this.local = local;
        this.remote = remote;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CacheConfiguration other = (CacheConfiguration)o;
            // The disabled-reason category is compared by reference with ==, and the other three
            // fields use Objects.equals, which treats two nulls as equal. A cache with no reason,
            // no local config and no remote config therefore equals any other such instance of the
            // same class.
            return this.disabledReasonCategory == other.disabledReasonCategory && Objects.equals(this.disabledReason, other.disabledReason) && Objects.equals(this.local, other.local) && Objects.equals(this.remote, other.remote);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields, in the same order, as equals, so objects that are equal
        // produce equal hashes.
        return Objects.hash(new Object[]{this.disabledReasonCategory, this.disabledReason, this.local, this.remote});
    }

    @Override
    public String toString() {
        // The output begins with the label MvnBuildCacheConfiguration_1_0, and each subclass
        // replaces that label in its own override.
        return "MvnBuildCacheConfiguration_1_0{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + '}';
    }
}
