/*
 * Field-less marker event built by Jackson through the no-argument constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less event: loading from the configuration cache started; all instances are equal.
 */
public class ConfigurationCacheLoadStartedV1_0 implements ScanMarker {

    @JsonCreator
    public ConfigurationCacheLoadStartedV1_0() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Every instance of exactly this class equals every other, while null and subclasses never
        // match; the constant hash of 0 agrees with that.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ConfigurationCacheLoadStarted_1_0{}";
    }
}
