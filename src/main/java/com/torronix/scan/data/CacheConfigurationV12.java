/*
 * Next cache configuration variant: it narrows the local parameter to LocalConnectorWithStore,
 * keeps the flagged remote connector and overrides only toString. Because the inherited equals
 * checks getClass, it never equals a CacheConfigurationV11 holding the same values.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "1.14", until = "1.15")
public class CacheConfigurationV12 extends CacheConfigurationV11 {

    @JsonCreator
    public CacheConfigurationV12(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorWithStore local, @Nullable RemoteConnectorWithFlags remote) {
        // local is stored in the base field typed LocalConnectorConfig, so the store-aware type is
        // visible only through a cast.
        super(disabledReasonCategory, disabledReason, local, remote);
    }
    
    @Override
    public String toString() {
        return "MvnBuildCacheConfiguration_1_2{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + '}';
    }
}
