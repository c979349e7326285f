/*
 * Field-less marker event built by Jackson through the no-argument constructor; its class is its
 * only state.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Field-less event: the configuration cache fingerprint check started; all instances are equal.
 */
public class ConfigurationCacheCheckFingerprintStartedV1_0 implements ScanMarker {

    @JsonCreator
    public ConfigurationCacheCheckFingerprintStartedV1_0() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Instances of exactly this class are all equal, subclasses never match because of the
        // getClass() test, and the constant hash of 0 fits that.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ConfigurationCacheCheckFingerprintStarted_1_0{}";
    }
}
