package com.torronix.scan.sbt.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Objects;

/**
 * Describes the status of the build cache connector.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "1.3")
public class BuildCacheRemoteConnector {

    /**
     * This field is null when the remote cache is enabled. When it is disabled, this field and
     * disabledReason are set and the connection settings are null.
     */
    @Nullable(description = "when the remote cache is enabled")
    public final CacheDisabledReason disabledReasonCategory;

    // The disabledReason for disabling the cache connector.
    @Nullable(description = "when the remote cache is enabled")
    public final String disabledReason;

    // True when the user selected to store remote artifacts in cache.
    @Nullable(description = "when the remote cache is disabled")
    public final Boolean storeEnabled;

    // The absolute uri of the remote cache server.
    @Nullable(description = "when the remote cache is disabled")
    public final String url;

    //  The authentication strategy for this connector:
    //    - NONE: No remote cache authentication configured.
    //    - USERNAME_AND_PASSWORD: Use password based authentication with a cache service.
    //    - ACCESS_KEY: Use access key based authentication with a cache service.
    @Nullable(description = "when the remote cache is disabled")
    public final RemoteAuthenticationType authenticationType;

    // True when the client is allowed to connect to a cache with an untrusted certificate.
    @Nullable(description = "when the remote cache is disabled")
    public final Boolean allowUntrustedServer;

    // True when this client allows the communication using an insecure protocol (HTTP).
    @Nullable(description = "when the remote cache is disabled")
    public final Boolean allowInsecureProtocol;

    // whether this client should make request using HTTP/1.1 expect continue handshake.
    @Nullable(description = "when the remote cache is disabled")
    public final Boolean useExpectContinue;

    // Whether or not edge discovery should be used for this client
    @Nullable(description = "When the remote cache is disabled")
    public final Boolean useEdgeDiscovery;

    /**
     * Every argument may be null. The constructor does not enforce the rule that the disabled
     * fields and the enabled settings are mutually exclusive, so callers must supply a consistent
     * combination.
     */
    @JsonCreator
    public BuildCacheRemoteConnector(@Nullable CacheDisabledReason disabledReasonCategory,
                                     @Nullable String disabledReason,
                                     @Nullable Boolean storeEnabled,
                                     @Nullable String url,
                                     @Nullable RemoteAuthenticationType authenticationType,
                                     @Nullable Boolean allowUntrustedServer,
                                     @Nullable Boolean allowInsecureProtocol,
                                     @Nullable Boolean useExpectContinue,
                                     @Nullable Boolean useEdgeDiscovery) {
        this.disabledReasonCategory = disabledReasonCategory;
        this.disabledReason = disabledReason;
        this.storeEnabled = storeEnabled;
        this.url = url;
        this.authenticationType = authenticationType;
        this.allowUntrustedServer = allowUntrustedServer;
        this.allowInsecureProtocol = allowInsecureProtocol;
        this.useExpectContinue = useExpectContinue;
        this.useEdgeDiscovery = useEdgeDiscovery;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        BuildCacheRemoteConnector that = (BuildCacheRemoteConnector) o;
        // The two enum fields are compared with ==, which is null-safe for enums. All other fields
        // go through Objects.equals.
        return disabledReasonCategory == that.disabledReasonCategory &&
                Objects.equals(disabledReason, that.disabledReason) &&
                Objects.equals(storeEnabled, that.storeEnabled) &&
                Objects.equals(url, that.url) &&
                authenticationType == that.authenticationType &&
                Objects.equals(allowUntrustedServer, that.allowUntrustedServer) &&
                Objects.equals(allowInsecureProtocol, that.allowInsecureProtocol) &&
                Objects.equals(useExpectContinue, that.useExpectContinue) &&
                Objects.equals(useEdgeDiscovery, that.useEdgeDiscovery);
    }

    @Override
    public int hashCode() {
        // All nine fields are hashed, including nulls, which matches the fields compared in
        // equals.
        return Objects.hash(disabledReasonCategory, disabledReason, storeEnabled, url, authenticationType, allowUntrustedServer, allowInsecureProtocol, useExpectContinue, useEdgeDiscovery);
    }

    @Override
    public String toString() {
        return "SbtBuildCacheRemoteConnector_1_0{" +
                "disabledReasonCategory=" + disabledReasonCategory +
                ", disabledReason='" + disabledReason + '\'' +
                ", storeEnabled=" + storeEnabled +
                ", url='" + url + '\'' +
                ", authenticationType=" + authenticationType +
                ", allowUntrustedServer=" + allowUntrustedServer +
                ", allowInsecureProtocol=" + allowInsecureProtocol +
                ", useExpectContinue=" + useExpectContinue +
                ", useEdgeDiscovery=" + useEdgeDiscovery +
                '}';
    }

}
