/*
 * Settings of an enabled remote connector in the version 2.0 shape, held inside
 * RemoteConnectorSetting. Unlike the 1.x connector classes, it carries no disabled reason and uses
 * primitive booleans, so each flag is true or false and is never null. Of all the fields, only
 * authenticationType can hold null, because the constructor stores it unchecked.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "2.0")
public class RemoteConnectorConfig {

    /**
     * Not marked nullable, yet the constructor stores whatever value it receives.
     */
    public final AuthenticationType authenticationType;

    public final boolean allowInsecureProtocol;

    public final boolean useExpectContinue;

    public final boolean storeEnabled;

    public final boolean authenticated;

    public final boolean allowUntrustedServer;

    public final boolean useEdgeDiscovery;

    /**
     * The six booleans share one type, so callers must keep this exact order or values will land
     * in the wrong fields without any compile error.
     */
    @JsonCreator
    public RemoteConnectorConfig(AuthenticationType authenticationType,
                                 boolean allowInsecureProtocol,
                                 boolean useExpectContinue,
                                 boolean storeEnabled,
                                 boolean authenticated,
                                 boolean allowUntrustedServer,
                                 boolean useEdgeDiscovery) {
        this.authenticationType = authenticationType;
        this.allowInsecureProtocol = allowInsecureProtocol;
        this.useExpectContinue = useExpectContinue;
        this.storeEnabled = storeEnabled;
        this.authenticated = authenticated;
        this.allowUntrustedServer = allowUntrustedServer;
        this.useEdgeDiscovery = useEdgeDiscovery;
    }

    @Override
    public boolean equals(Object o) {
        // A null or different-class argument returns false before the cast; there is no identity
        // shortcut.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteConnectorConfig that = (RemoteConnectorConfig) o;
        // Objects.equals boxes each boolean and compares by value, which gives the same answer as
        // ==.
        return authenticationType == that.authenticationType &&
            Objects.equals(allowInsecureProtocol, that.allowInsecureProtocol) &&
            Objects.equals(useExpectContinue, that.useExpectContinue) &&
            Objects.equals(storeEnabled, that.storeEnabled) &&
            Objects.equals(authenticated, that.authenticated) &&
            Objects.equals(allowUntrustedServer, that.allowUntrustedServer) &&
            Objects.equals(useEdgeDiscovery, that.useEdgeDiscovery);
    }

    @Override
    public int hashCode() {
        // Each boolean is boxed for hashing and contributes 1231 for true or 1237 for false to the
        // combined value.
        return Objects.hash(authenticationType, allowInsecureProtocol, useExpectContinue, storeEnabled, authenticated, allowUntrustedServer, useEdgeDiscovery);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteConnectorConfig_1_0{" +
            "authenticationType=" + authenticationType +
            ", allowInsecureProtocol=" + allowInsecureProtocol +
            ", useExpectContinue=" + useExpectContinue +
            ", storeEnabled=" + storeEnabled +
            ", authenticated=" + authenticated +
            ", allowUntrustedServer=" + allowUntrustedServer +
            ", useEdgeDiscovery=" + useEdgeDiscovery +
            '}';
    }
}
