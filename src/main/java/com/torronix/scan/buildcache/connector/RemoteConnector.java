/*
 * Immutable snapshot of the remote build cache connector's settings for versions 1.0 to 1.12,
 * built by Jackson through the annotated constructor. All fields are nullable and stored
 * unchecked. RemoteConnectorWithFlags extends it, and RemoteConnectorWithAuth extends that class
 * in turn; their constructors, equality and hashing call into this class first.
 */
package com.torronix.scan.buildcache.connector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.0", until = "1.12")
public class RemoteConnector {

    // when the remote cache is enabled
    @Nullable2("when the remote cache is enabled")
    public final DisabledReasonCategory disabledReasonCategory;

    // when the remote cache is enabled
    @Nullable2("when the remote cache is enabled")
    public final String disabledReason;

    /**
     * Boxed Boolean, so null stays distinct from false; the same holds for the other two Boolean
     * fields.
     */
    @Nullable2
    public final Boolean storeEnabled;

    /**
     * Server address as plain text; it is not parsed or checked here.
     */
    @Nullable2
    public final String url;

    @Nullable2
    public final Boolean authenticated;

    @Nullable2
    public final Boolean allowUntrustedServer;

    /**
     * RemoteConnectorWithFlags relies on this parameter order, because it passes its first six
     * arguments straight through.
     */
    @JsonCreator
    public RemoteConnector(@Nullable2 DisabledReasonCategory disabledReasonCategory,
                           @Nullable2 String disabledReason,
                           @Nullable2 Boolean storeEnabled,
                           @Nullable2 String url,
                           @Nullable2 Boolean authenticated,
                           @Nullable2 Boolean allowUntrustedServer) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        this.storeEnabled = storeEnabled;
        this.url = url;
        this.authenticated = authenticated;
        this.allowUntrustedServer = allowUntrustedServer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a plain
        // RemoteConnector, even when these six fields match.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteConnector that = (RemoteConnector) o;
        // Enum constants are singletons, so == compares the category correctly, including when
        // both values are null.
        return disabledReasonCategory == that.disabledReasonCategory
                && Objects.equals(disabledReason, that.disabledReason)
                && Objects.equals(storeEnabled, that.storeEnabled)
                && Objects.equals(url, that.url)
                && Objects.equals(authenticated, that.authenticated)
                && Objects.equals(allowUntrustedServer, that.allowUntrustedServer);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares.
        return Objects.hash(disabledReasonCategory, disabledReason, storeEnabled, url, authenticated, allowUntrustedServer);
    }

    @Override
    public String toString() {
        return "MvnBuildCacheRemoteConnector_1_0{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", storeEnabled=" + storeEnabled +
                ", url='" + url + '\'' +
                ", authenticated=" + authenticated +
                ", allowUntrustedServer=" + allowUntrustedServer +
                '}';
    }
}
