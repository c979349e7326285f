/*
 * Version 2.0 form of the remote connector record, which splits the flat 1.x fields into a URL, a
 * disablement part and a config part, all bound by Jackson. Equality and hashing delegate to the
 * nested parts' own methods.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "2.0")
public class RemoteConnectorSetting {

    // when the remote cache is disabled
    @Nullable2("when the remote cache is disabled")
    public final String url;

    /**
     * Not marked nullable, unlike the other two fields, but the constructor stores it unchecked.
     */
    public final RemoteConnectorDisablement disablement;

    // when the remote cache is disabled
    @Nullable2("when the remote cache is disabled")
    public final RemoteConnectorConfig config;

    @JsonCreator
    public RemoteConnectorSetting(@Nullable2 String url,
                                  RemoteConnectorDisablement disablement,
                                  @Nullable2 RemoteConnectorConfig config) {
        this.url = url;
        this.disablement = disablement;
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        // Rejects a null or different-class argument before the cast; there is no identity
        // shortcut.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteConnectorSetting that = (RemoteConnectorSetting) o;
        // The nested parts compare field by field through their own equals, so two separately
        // built settings with matching values are equal.
        return Objects.equals(url, that.url) && Objects.equals(disablement, that.disablement) && Objects.equals(config, that.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, disablement, config);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteConnector_2_0{" +
            "url='" + url + '\'' +
            ", enablement=" + disablement +
            ", config=" + config +
            '}';
    }
}
