/*
 * Scan event for the end of a configuration-cache load. It holds an optional load result and an
 * optional failure id, both stored as given. It extends ConfigurationCacheLoadFinishedV1_0, whose
 * equals and hashCode are folded into its own.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ConfigurationCacheLoadResult;

import java.util.Objects;

@SinceVersion("7.5")
@VersionRange(since = "3.17")
public class ConfigurationCacheLoadFinished extends ConfigurationCacheLoadFinishedV1_0 {
    @Nullable(what = "when the configuration cache loading result is not captured or loading failed")
    public final ConfigurationCacheLoadResult result;

    @Nullable(what = "when loading the configuration cache entry was successful")
    public final Long failureId;

    /**
     * The constructor does not check how the two arguments relate, so it accepts both null, both
     * set, or just one of them.
     */
    @JsonCreator
    public ConfigurationCacheLoadFinished(
        @Nullable ConfigurationCacheLoadResult result,
        @Nullable @ScanParameterMarker Long failureId
    ) {
        this.result = result;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The exact-class check comes first, then the parent's equals, and only then are the two
        // fields declared here compared.
        if (!super.equals(o)) { return false; }
        ConfigurationCacheLoadFinished that = (ConfigurationCacheLoadFinished) o;
        // failureId is a boxed Long, so Objects.equals compares values rather than references; two
        // events with failure id 7 are equal.
        return Objects.equals(result, that.result) &&
               Objects.equals(failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), result, failureId);
    }

    @Override
    public String toString() {
        // Only the two fields declared in this class appear in the output.
        return "ConfigurationCacheLoadFinished_1_1{" +
               "result=" + result +
               ", failureId=" + failureId +
               '}';
    }
}
