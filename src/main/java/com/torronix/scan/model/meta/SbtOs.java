/*
 * Description of the operating system: family, name, version and architecture as four final
 * strings, each passed through Preconditions2.checkNotNull in the constructor. Jackson creates it
 * through the annotated constructor, with the name and version parameters bound to the JSON
 * properties osName and osVersion. All four fields take part in equality and hashing.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The operating system of the current build environment.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtOs implements ScanMarker {

    /**
     * The family of the operating system running this computer.
     */
    public final String family;

    /**
     * The operating system name.
     */
    public final String osName;

    /**
     * The operating system version.
     */
    public final String osVersion;

    /**
     * The architecture of the operating system running this computer.
     */
    public final String arch;

    @JsonCreator
    public SbtOs(String family, @JsonProperty("osName") String name, @JsonProperty("osVersion") String version, String arch) {
        this.family = Preconditions2.checkNotNull(family);
        this.osName = Preconditions2.checkNotNull(name);
        this.osVersion = Preconditions2.checkNotNull(version);
        this.arch = Preconditions2.checkNotNull(arch);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtOs sbtOs = (SbtOs) o;
        return Objects.equals(family, sbtOs.family) &&
            Objects.equals(osName, sbtOs.osName) &&
            Objects.equals(osVersion, sbtOs.osVersion) &&
            Objects.equals(arch, sbtOs.arch);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, osName, osVersion, arch);
    }

    @Override
    public String toString() {
        // The text form labels these fields name and version, not osName and osVersion, so it does
        // not match the JSON property names.
        return "SbtOs_1_0{" +
            "family='" + family + '\'' +
            ", name='" + osName + '\'' +
            ", version='" + osVersion + '\'' +
            ", arch='" + arch + '\'' +
            '}';
    }
}
