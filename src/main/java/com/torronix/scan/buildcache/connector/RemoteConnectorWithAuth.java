/*
 * Remote connector snapshot for versions 1.16 to 1.23, which adds the authentication mode to the
 * fields of RemoteConnectorWithFlags. It is the third level of the RemoteConnector chain, and
 * construction, equality and hashing pass through each level in turn.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.16", until = "1.23")
public class RemoteConnectorWithAuth extends RemoteConnectorWithFlags {

    /**
     * May be null; the AuthenticationType constants carry the same 1.16 start.
     */
    @Nullable2
    public final AuthenticationType authenticationType;

    @JsonCreator
    public RemoteConnectorWithAuth(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                                   @Nullable2 String disabledReason,
                                   @Nullable2 Boolean storeEnabled,
                                   @Nullable2 String url,
                                   @Nullable2 Boolean authenticated,
                                   @Nullable2 Boolean allowUntrustedServer,
                                   @Nullable2 Boolean allowInsecureProtocol,
                                   @Nullable2 Boolean useExpectContinue,
                                   @Nullable2 AuthenticationType authenticationType) {
        // The first eight arguments go up unchanged and in order, and the parent then forwards the
        // first six of them to RemoteConnector.
        super(disabledReasonCategory, disabledReason, storeEnabled, url, authenticated, allowUntrustedServer, allowInsecureProtocol, useExpectContinue);
        this.authenticationType = authenticationType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Runs the RemoteConnectorWithFlags comparisons and then the RemoteConnector comparisons;
        // each level's getClass test passes because all levels see the same runtime class.
        if (!super.equals(o)) return false;
        RemoteConnectorWithAuth that = (RemoteConnectorWithAuth) o;
        return authenticationType == that.authenticationType;
    }

    @Override
    public int hashCode() {
        // Nests three hashes, for example Objects.hash(Objects.hash(Objects.hash(six base fields),
        // two flags), authenticationType).
        return Objects.hash(super.hashCode(), authenticationType);
    }

    @Override
    public String toString() {
        // Lists all nine fields by hand, so a field added to a parent class must be added here
        // too.
        return "MvnBuildCacheRemoteConnector_1_2{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", storeEnabled=" + storeEnabled +
                ", url='" + url + '\'' +
                ", authenticated=" + authenticated +
                ", allowUntrustedServer=" + allowUntrustedServer +
                ", allowInsecureProtocol=" + allowInsecureProtocol +
                ", useExpectContinue=" + useExpectContinue +
                ", authenticationType=" + authenticationType +
                '}';
    }
}
