/*
 * Cache configuration variant whose remote parameter is narrowed to RemoteConnectorWithAuth. It
 * passes through the V12 constructor, which takes RemoteConnectorWithFlags, so the auth type has
 * to be assignable to that type. Only toString is overridden.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.RemoteConnectorWithAuth;

@ApiVersion(version = "3.3.1")
@SchemaVersion(since = "1.16", until = "1.23")
public class CacheConfigurationV13 extends CacheConfigurationV12 {

    @JsonCreator
    public CacheConfigurationV13(@Nullable DisabledReasonCategory disabledReasonCategory, @Nullable String disabledReason, @Nullable LocalConnectorWithStore local, @Nullable RemoteConnectorWithAuth remote) {
        // All four values end up in CacheConfiguration's final fields, and no step in this chain
        // checks them.
        super(disabledReasonCategory, disabledReason, local, remote);
    }
    
    @Override
    public String toString() {
        return "MvnBuildCacheConfiguration_1_3{disabledReasonCategory=" + this.disabledReasonCategory + ", disabledReason='" + this.disabledReason + '\'' + ", local=" + this.local + ", remote=" + this.remote + '}';
    }
}
