/*
 * Description of a Java runtime held in nine final strings: version and vendor, runtime name and
 * version, class version, and VM info, name, version and vendor. Jackson builds it through the
 * annotated constructor, which passes every argument through Preconditions2.checkNotNull before
 * storing it. Equality, hashing and the text form each use all nine fields, so a change in any one
 * string makes two instances differ.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtJvm implements ScanMarker {

    public final String version;

    public final String vendor;

    public final String runtimeName;

    public final String runtimeVersion;

    public final String classVersion;

    public final String vmInfo;

    public final String vmName;

    public final String vmVersion;

    public final String vmVendor;

    /**
     * All nine parameters are Strings. A caller passing positional arguments must keep this exact
     * order, because swapping two arguments still compiles.
     */
    @JsonCreator
    public SbtJvm(String version,
                  String vendor,
                  String runtimeName,
                  String runtimeVersion,
                  String classVersion,
                  String vmInfo,
                  String vmName,
                  String vmVersion,
                  String vmVendor) {
        this.version = Preconditions2.checkNotNull(version);
        this.vendor = Preconditions2.checkNotNull(vendor);
        this.runtimeName = Preconditions2.checkNotNull(runtimeName);
        this.runtimeVersion = Preconditions2.checkNotNull(runtimeVersion);
        this.classVersion = Preconditions2.checkNotNull(classVersion);
        this.vmInfo = Preconditions2.checkNotNull(vmInfo);
        this.vmName = Preconditions2.checkNotNull(vmName);
        this.vmVersion = Preconditions2.checkNotNull(vmVersion);
        this.vmVendor = Preconditions2.checkNotNull(vmVendor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtJvm sbtJvm = (SbtJvm) o;
        // Fields are compared in declaration order, and the first unequal string ends the chain.
        return Objects.equals(version, sbtJvm.version) &&
            Objects.equals(vendor, sbtJvm.vendor) &&
            Objects.equals(runtimeName, sbtJvm.runtimeName) &&
            Objects.equals(runtimeVersion, sbtJvm.runtimeVersion) &&
            Objects.equals(classVersion, sbtJvm.classVersion) &&
            Objects.equals(vmInfo, sbtJvm.vmInfo) &&
            Objects.equals(vmName, sbtJvm.vmName) &&
            Objects.equals(vmVersion, sbtJvm.vmVersion) &&
            Objects.equals(vmVendor, sbtJvm.vmVendor);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts from 1 and, for each field in turn, multiplies the running result by
        // 31 and adds that field's hash. Reordering the arguments therefore changes the value.
        return Objects.hash(version, vendor, runtimeName, runtimeVersion, classVersion, vmInfo, vmName, vmVersion, vmVendor);
    }

    @Override
    public String toString() {
        return "SbtJvm_1_0{" +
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
