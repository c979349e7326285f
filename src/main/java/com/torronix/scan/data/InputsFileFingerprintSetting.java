/*
 * Immutable record holding a single enabled flag for file fingerprinting, compared and hashed by
 * that flag alone.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.1", until="1.10")
public class InputsFileFingerprintSetting implements ScanMarker {
    public final boolean enabled;

    @JsonCreator
    public InputsFileFingerprintSetting(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InputsFileFingerprintSetting other = (InputsFileFingerprintSetting)o;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Only two hash values are possible: Boolean.hashCode gives 1231 for true and 1237 for
        // false, so Objects.hash yields 1262 or 1268.
        return Objects.hash(this.enabled);
    }

    @Override
    public String toString() {
        return "MvnGoalInputsFileFingerprintSetting_1_0{enabled=" + this.enabled + '}';
    }
}
