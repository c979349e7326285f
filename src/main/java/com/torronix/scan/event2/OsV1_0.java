/*
 * Captures the operating system as four required strings: family, name, version and architecture,
 * with no event id. equals, hashCode and toString each cover all four fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.0")
public class OsV1_0 implements ScanMarker {

    public final String family;
    public final String osName;
    public final String version;
    public final String arch;

    @JsonCreator
    public OsV1_0(
        String family,
        @JsonProperty("osName") String name,
        String version,
        String arch
    ) {
        // Each of the four strings goes through Preconditions2.checkNotNull, and its return is
        // stored.
        this.family = Preconditions2.checkNotNull(family);
        this.osName = Preconditions2.checkNotNull(name);
        this.version = Preconditions2.checkNotNull(version);
        this.arch = Preconditions2.checkNotNull(arch);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OsV1_0 osV1_0 = (OsV1_0) o;
        return Objects.equals(family, osV1_0.family) &&
            Objects.equals(osName, osV1_0.osName) &&
            Objects.equals(version, osV1_0.version) &&
            Objects.equals(arch, osV1_0.arch);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, osName, version, arch);
    }

    @Override
    public String toString() {
        // The string form labels osName as name, so its text differs from the property name used
        // at construction.
        return "Os_1_0{" +
            "family='" + family + '\'' +
            ", name='" + osName + '\'' +
            ", version='" + version + '\'' +
            ", arch='" + arch + '\'' +
            '}';
    }

}
