/*
 * Scan event holding one flag, configurationCache. It is a plain value holder, and equality and
 * hashing come from the flag alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@SinceVersion("6.6")
@VersionRange(since = "3.4")
public class ConfigurationCacheSettings implements ScanMarker {
    public final boolean configurationCache;

    @JsonCreator
    public ConfigurationCacheSettings(boolean configurationCache) {
        this.configurationCache = configurationCache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        ConfigurationCacheSettings that = (ConfigurationCacheSettings) o;
        return this.configurationCache == that.configurationCache;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag, giving 31 + 1231 = 1262 for true and 31 + 1237 = 1268 for
        // false.
        return Objects.hash(configurationCache);
    }

    @Override
    public String toString() {
        return "ConfigurationCacheSettings_1_0{" +
            "configurationCache=" + configurationCache +
            '}';
    }
}
