/*
 * Immutable, Jackson-built record of one Java toolchain: a long id plus eight strings for its
 * version, vendor, runtime, virtual machine and architecture. The constructor runs each string
 * through Preconditions2.checkNotNull and stores the id as given. equals, hashCode and toString
 * each cover all nine fields, so two records with the same id but a different vendor are not
 * equal. The class implements ScanMarker and carries both VersionInfo and VersionRange
 * annotations.
 */
package com.torronix.scan.toolchain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionInfo(since = "7.6")
@VersionRange(since = "3.11")
public class JavaToolchain implements ScanMarker {


    /**
     * Stored without any check; as a primitive it cannot be null.
     */
    public final long id;
    public final String version;
    public final String vendor;
    public final String runtimeName;
    public final String runtimeVersion;
    public final String vmName;
    public final String vmVersion;
    public final String vmVendor;
    public final String arch;

    /**
     * Parameters follow field order, and because eight of them are strings, swapping two
     * neighbours such as vmName and vmVersion still compiles and fills the wrong fields.
     */
    @JsonCreator
    public JavaToolchain(long id,
                         String version,
                         String vendor,
                         String runtimeName,
                         String runtimeVersion,
                         String vmName,
                         String vmVersion,
                         String vmVendor,
                         String arch
    ) {
        this.id = id;
        this.version = Preconditions2.checkNotNull(version);
        this.vendor = Preconditions2.checkNotNull(vendor);
        this.runtimeName = Preconditions2.checkNotNull(runtimeName);
        this.runtimeVersion = Preconditions2.checkNotNull(runtimeVersion);
        this.vmName = Preconditions2.checkNotNull(vmName);
        this.vmVersion = Preconditions2.checkNotNull(vmVersion);
        this.vmVendor = Preconditions2.checkNotNull(vmVendor);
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
        JavaToolchain other = (JavaToolchain) o;
        // The id is compared with == before the strings, and the && chain stops at the first field
        // that differs.
        return id == other.id &&
            Objects.equals(version, other.version) &&
            Objects.equals(vendor, other.vendor) &&
            Objects.equals(runtimeName, other.runtimeName) &&
            Objects.equals(runtimeVersion, other.runtimeVersion) &&
            Objects.equals(vmName, other.vmName) &&
            Objects.equals(vmVersion, other.vmVersion) &&
            Objects.equals(vmVendor, other.vmVendor) &&
            Objects.equals(arch, other.arch);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the id and combines all nine fields in declaration order, matching
        // the fields used by equals.
        return Objects.hash(id, version, vendor, runtimeName, runtimeVersion, vmName, vmVersion, vmVendor, arch);
    }

    @Override
    public String toString() {
        return "JavaToolchain_1_0{" +
            "id=" + id +
            ", version='" + version + '\'' +
            ", vendor='" + vendor + '\'' +
            ", runtimeName='" + runtimeName + '\'' +
            ", runtimeVersion='" + runtimeVersion + '\'' +
            ", vmName='" + vmName + '\'' +
            ", vmVersion='" + vmVersion + '\'' +
            ", vmVendor='" + vmVendor + '\'' +
            ", arch='" + arch + '\'' +
            '}';
    }
}
