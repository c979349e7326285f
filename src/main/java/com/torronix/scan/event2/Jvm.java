/*
 * Describes the running JVM through nine required strings: version, vendor, runtime name and
 * version, class version, and VM info, name, version and vendor. Construction passes each one
 * through requireNonNull. Equality, hashing and toString cover all nine in one fixed order.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.0")
public class Jvm implements ScanMarker {

    /**
     * Each of the nine values is supplied separately; none is derived from another inside this
     * class.
     */
    public final String version;
    public final String vendor;
    public final String runtimeName;
    public final String runtimeVersion;
    public final String classVersion;
    public final String vmInfo;
    public final String vmName;
    public final String vmVersion;
    public final String vmVendor;

    @JsonCreator
    public Jvm(String version, String vendor, String runtimeName, String runtimeVersion, String classVersion, String vmInfo, String vmName, String vmVersion, String vmVendor) {
        // Every argument goes through requireNonNull, so a caller that lacks any one value cannot
        // build an instance; an empty string is still accepted.
        this.version = requireNonNull(version);
        this.vendor = requireNonNull(vendor);
        this.runtimeName = requireNonNull(runtimeName);
        this.runtimeVersion = requireNonNull(runtimeVersion);
        this.classVersion = requireNonNull(classVersion);
        this.vmInfo = requireNonNull(vmInfo);
        this.vmName = requireNonNull(vmName);
        this.vmVersion = requireNonNull(vmVersion);
        this.vmVendor = requireNonNull(vmVendor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Jvm other = (Jvm) o;
        // All nine fields must match; the comparisons run in declaration order and stop at the
        // first mismatch.
        return Objects.equals(version, other.version)
                && Objects.equals(vendor, other.vendor)
                && Objects.equals(runtimeName, other.runtimeName)
                && Objects.equals(runtimeVersion, other.runtimeVersion)
                && Objects.equals(classVersion, other.classVersion)
                && Objects.equals(vmInfo, other.vmInfo)
                && Objects.equals(vmName, other.vmName)
                && Objects.equals(vmVersion, other.vmVersion)
                && Objects.equals(vmVendor, other.vmVendor);
    }

    @Override
    public int hashCode() {
        // The argument order matches the declaration order; reordering it would change hash values
        // but not equality.
        return Objects.hash(version, vendor, runtimeName, runtimeVersion, classVersion, vmInfo, vmName, vmVersion, vmVendor);
    }

    @Override
    public String toString() {
        // Each value is printed inside single quotes, so leading or trailing whitespace in a value
        // stays visible.
        return "Jvm_1_0{" +
                "version='" + version + '\'' +
                ", vendor='" + vendor + '\'' +
                ", runtimeName='" + runtimeName + '\'' +
                ", runtimeVersion='" + runtimeVersion + '\'' +
                ", classVersion='" + classVersion + '\'' +
                ", vmInfo='" + vmInfo + '\'' +
                ", vmName='" + vmName + '\'' +
                ", vmVersion='" + vmVersion + '\'' +
                ", vmVendor='" + vmVendor + '\'' +
                '}';
    }
}
