/*
 * Cache configuration variant that only narrows the remote connector parameter to
 * RemoteConnectorWithFlags and gives toString its own label. Its fields, equals and hashCode come
 * unchanged from CacheConfiguration, so the class check in equals keeps it apart from base
 * instances.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "1.13", until = "1.13")
public class CacheConfigurationV11 extends CacheConfiguration {

    @JsonCreator
    public CacheConfigurationV11(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorConfig local, @Nullable RemoteConnectorWithFlags remote) {
        // The remote field keeps its base type RemoteConnector, so a caller that needs the flagged
        // type must cast remote.
        super(disabledReasonCategory, disabledReason, local, remote);
    }
    
    @Override
    public String toString() {
        return "MvnBuildCacheConfiguration_1_1{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + '}';
    }
}
