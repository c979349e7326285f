/*
 * Remote connector snapshot for versions 1.13 to 1.15, adding two nullable protocol flags to
 * RemoteConnector's six fields. It is also the parent of RemoteConnectorWithAuth, which passes its
 * first eight constructor arguments straight to this class.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.13", until = "1.15")
public class RemoteConnectorWithFlags extends RemoteConnector {

    /**
     * Boxed, so null stays distinct from false; the same holds for useExpectContinue.
     */
    @Nullable2
    public final Boolean allowInsecureProtocol;

    @Nullable2
    public final Boolean useExpectContinue;

    /**
     * RemoteConnectorWithAuth relies on this eight-parameter order.
     */
    @JsonCreator
    public RemoteConnectorWithFlags(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                                    @Nullable2 String disabledReason,
                                    @Nullable2 Boolean storeEnabled,
                                    @Nullable2 String url,
                                    @Nullable2 Boolean authenticated,
                                    @Nullable2 Boolean allowUntrustedServer,
                                    @Nullable2 Boolean allowInsecureProtocol,
                                    @Nullable2 Boolean useExpectContinue) {
        // The Boolean arguments share one type, so reordering them here would compile yet store
        // the values in the wrong fields.
        super(disabledReasonCategory, disabledReason, storeEnabled, url, authenticated, allowUntrustedServer);
        this.allowInsecureProtocol = allowInsecureProtocol;
        this.useExpectContinue = useExpectContinue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent comparison comes first; its getClass test passes because both objects share a
        // runtime class, and it returns false if any of the six base fields differ.
        if (!super.equals(o)) return false;
        RemoteConnectorWithFlags that = (RemoteConnectorWithFlags) o;
        return Objects.equals(allowInsecureProtocol, that.allowInsecureProtocol)
                && Objects.equals(useExpectContinue, that.useExpectContinue);
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash with the two flags, covering the same eight fields that
        // equals compares.
        return Objects.hash(super.hashCode(), allowInsecureProtocol, useExpectContinue);
    }

    @Override
    public String toString() {
        // Writes all eight fields out directly rather than reusing the parent's text.
        return "MvnBuildCacheRemoteConnector_1_1{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", storeEnabled=" + storeEnabled +
                ", url='" + url + '\'' +
                ", authenticated=" + authenticated +
                ", allowUntrustedServer=" + allowUntrustedServer +
                ", allowInsecureProtocol=" + allowInsecureProtocol +
                ", useExpectContinue=" + useExpectContinue +
                '}';
    }
}
