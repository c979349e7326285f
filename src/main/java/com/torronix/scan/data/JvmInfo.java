/*
 * Holds nine text descriptors of a Java runtime as public final fields, each passed through
 * checkNotNull in the constructor. Value equality, hashing and a quoted string form are defined
 * over all nine. The fields are final and hold strings, so an instance keeps its values once
 * built.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.0")
@PluginVersion(version = "3.3.1")
public class JvmInfo implements ScanMarker {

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
    public JvmInfo(String version, String vendor, String runtimeName, String runtimeVersion, String classVersion, String vmInfo, String vmName, String vmVersion, String vmVendor) {
        this.version = checkNotNull(version);
        this.vendor = checkNotNull(vendor);
        this.runtimeName = checkNotNull(runtimeName);
        this.runtimeVersion = checkNotNull(runtimeVersion);
        this.classVersion = checkNotNull(classVersion);
        this.vmInfo = checkNotNull(vmInfo);
        this.vmName = checkNotNull(vmName);
        this.vmVersion = checkNotNull(vmVersion);
        this.vmVendor = checkNotNull(vmVendor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JvmInfo jvmInfo = (JvmInfo) o;

        // Every one of the nine fields takes part, so two records that differ only in vmVendor are
        // unequal. A field added later has to be added here, in hashCode and in toString to keep
        // the three in step.
        return Objects.equals(version, jvmInfo.version)
            && Objects.equals(vendor, jvmInfo.vendor)
            && Objects.equals(runtimeName, jvmInfo.runtimeName)
            && Objects.equals(runtimeVersion, jvmInfo.runtimeVersion)
            && Objects.equals(classVersion, jvmInfo.classVersion)
            && Objects.equals(vmInfo, jvmInfo.vmInfo)
            && Objects.equals(vmName, jvmInfo.vmName)
            && Objects.equals(vmVersion, jvmInfo.vmVersion)
            && Objects.equals(vmVendor, jvmInfo.vmVendor);
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, so equal objects always hash
        // alike.
        return Objects.hash(version, vendor, runtimeName, runtimeVersion, classVersion, vmInfo, vmName, vmVersion, vmVendor);
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty vendor shows as vendor='' rather
        // than vanishing from the output.
        return "MvnJvm_1_0{" +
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
