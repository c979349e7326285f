/*
 * Records four text properties of an operating system (family, name, version and arch), each
 * passed through checkNotNull. The record is compared, hashed and printed over all four.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class OsInfo implements ScanMarker {

    public final String family;
    public final String name;
    public final String version;
    public final String arch;

    @JsonCreator
    public OsInfo(String family, String name, String version, String arch) {
        this.family = checkNotNull(family);
        this.name = checkNotNull(name);
        this.version = checkNotNull(version);
        this.arch = checkNotNull(arch);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OsInfo osInfo = (OsInfo) o;

        // All four fields must match, so two records that differ only in arch are unequal.
        return Objects.equals(family, osInfo.family)
            && Objects.equals(name, osInfo.name)
            && Objects.equals(version, osInfo.version)
            && Objects.equals(arch, osInfo.arch);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the same order as equals, so equal objects get identical
        // hashes.
        return Objects.hash(family, name, version, arch);
    }

    @Override
    public String toString() {
        return "MvnOs_1_0{" +
            "family='" + family + '\'' +
            ", name='" + name + '\'' +
            ", version='" + version + '\'' +
            ", arch='" + arch + '\'' +
            '}';
    }

}
