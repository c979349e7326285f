/*
 * Holds the application's identity from the "/appId" configuration section and fills in defaults
 * for absent values. The JSON constructor derives the metrics id and the description from the name
 * and version. The three-argument constructor delegates to it with the epoch as the support start
 * date.
 */
package com.torronix.ratpack.appmeta.version;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.MoreObjects;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Optional;

@KeepName
@KeepProperties
@ConfigPath("/appId")
public final class ApplicationIdentity {

    public final String name;

    public final String metricsId;

    public final @Nullable String version;

    public final String description;

    public final LocalDate supportStartedAt;

    @JsonCreator
    public ApplicationIdentity(
            @Nullable String name,
            @Nullable String metricsId,
            @Nullable String version,
            @Nullable String supportStartDate
    ) {
        this.name = MoreObjects.firstNonNull(name, "Develocity");
        // With no metrics id, the name is lower-cased in the default locale and its spaces become
        // hyphens, so "My App" gives "my-app".
        this.metricsId = Optional.ofNullable(metricsId).orElseGet(() -> this.name.toLowerCase(Locale.getDefault()).replace(" ", "-"));
        this.version = version;
        // The description is the name alone when there is no version, else the name, a space and
        // the version, e.g. "Server 1.2".
        this.description = (version == null) ? this.name : this.name + " " + version;
        // A given date must be ISO local-date text or LocalDate.parse throws; an absent date
        // becomes the epoch.
        this.supportStartedAt = Optional.ofNullable(supportStartDate).map(LocalDate::parse).orElse(LocalDate.EPOCH);
    }

    public ApplicationIdentity(
            @Nullable String name,
            @Nullable String metricsId,
            @Nullable String version
    ) {
        this(name, metricsId, version, LocalDate.EPOCH.toString());
    }

}
