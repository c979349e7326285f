/*
 * Event value that holds resource samples gathered over a build: timestamps stored as byte arrays,
 * CPU, memory, disk and network samples, a raw byte array for all processes' CPU, a process list
 * and a nested integer list. The constructor passes every field except totalSystemMemory through
 * Preconditions2.checkNotNull, and equals, hashCode and toString then dereference those fields
 * directly. The byte-array fields are compared, hashed and printed with java.util.Arrays helpers,
 * so their contents decide the outcome.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.telemetry.resource.ProcessInfo;
import com.torronix.scan.telemetry.resource.ResourceSample;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The process resource usage during the build.
 */
@ToolVersions(since = "5.0")
@PluginVersions(since = "3.18", until = "3.18")
public class ResourceUsage_1_0 implements ScanMarker {

    /**
     * A list of byte arrays, so equals and hashCode go through Arrays deep methods to compare the
     * array contents rather than their identity.
     */
    public final List<byte[]> timestamps;
    public final ResourceSample buildProcessCpu;
    public final ResourceSample buildChildProcessesCpu;
    public final ResourceSample allProcessesCpuSum;
    /**
     * A single byte array rather than a ResourceSample, so it gets Arrays.equals, Arrays.hashCode
     * and Arrays.toString instead of its own methods.
     */
    public final byte[] allProcessesCpu;
    public final ResourceSample buildProcessMemory;
    public final ResourceSample buildChildProcessesMemory;
    public final ResourceSample allProcessesMemory;
    /**
     * This is the only field left out of the null check, so every method below handles it through
     * Objects helpers or string concatenation, which prints null.
     */
    @Nullable(
        comment = "when resource capturing initialization didn't finish or failed"
    )
    public final Long totalSystemMemory;
    public final ResourceSample diskReadSpeed;
    public final ResourceSample diskWriteSpeed;
    public final ResourceSample networkDownloadSpeed;
    public final ResourceSample networkUploadSpeed;
    public final List<ProcessInfo> processes;
    /**
     * Nested lists compare element by element at each level through List.equals, so both the outer
     * order and each inner order matter.
     */
    public final List<List<Integer>> topProcesses;

    @JsonCreator
    public ResourceUsage_1_0(List<byte[]> timestamps, ResourceSample buildProcessCpu, ResourceSample buildChildProcessesCpu, ResourceSample allProcessesCpuSum, byte[] allProcessesCpu, ResourceSample buildProcessMemory, ResourceSample buildChildProcessesMemory, ResourceSample allProcessesMemory, @Nullable Long totalSystemMemory, ResourceSample diskReadSpeed, ResourceSample diskWriteSpeed, ResourceSample networkDownloadSpeed, ResourceSample networkUploadSpeed, List<ProcessInfo> processes, List<List<Integer>> topProcesses) {
        this.timestamps = Preconditions2.checkNotNull(timestamps);
        this.buildProcessCpu = Preconditions2.checkNotNull(buildProcessCpu);
        this.buildChildProcessesCpu = Preconditions2.checkNotNull(buildChildProcessesCpu);
        this.allProcessesCpuSum = Preconditions2.checkNotNull(allProcessesCpuSum);
        this.allProcessesCpu = Preconditions2.checkNotNull(allProcessesCpu);
        this.buildProcessMemory = Preconditions2.checkNotNull(buildProcessMemory);
        this.buildChildProcessesMemory = Preconditions2.checkNotNull(buildChildProcessesMemory);
        this.allProcessesMemory = Preconditions2.checkNotNull(allProcessesMemory);
        // Stored without a check, matching the @Nullable annotation on the parameter.
        this.totalSystemMemory = totalSystemMemory;
        this.diskReadSpeed = Preconditions2.checkNotNull(diskReadSpeed);
        this.diskWriteSpeed = Preconditions2.checkNotNull(diskWriteSpeed);
        this.networkDownloadSpeed = Preconditions2.checkNotNull(networkDownloadSpeed);
        this.networkUploadSpeed = Preconditions2.checkNotNull(networkUploadSpeed);
        this.processes = Preconditions2.checkNotNull(processes);
        this.topProcesses = Preconditions2.checkNotNull(topProcesses);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceUsage_1_0 that = (ResourceUsage_1_0) o;
        // toArray copies each list into a fresh Object[] on every call, and deepEquals then
        // recurses into each byte[] element, so lengths must match at both levels. The other
        // fields, apart from totalSystemMemory, call equals directly and would throw
        // NullPointerException if they were null.
        return Arrays.deepEquals(timestamps.toArray(), that.timestamps.toArray()) &&
               buildProcessCpu.equals(that.buildProcessCpu) &&
               buildChildProcessesCpu.equals(that.buildChildProcessesCpu) &&
               allProcessesCpuSum.equals(that.allProcessesCpuSum) &&
               Arrays.equals(allProcessesCpu, that.allProcessesCpu) &&
               buildProcessMemory.equals(that.buildProcessMemory) &&
               buildChildProcessesMemory.equals(that.buildChildProcessesMemory) &&
               allProcessesMemory.equals(that.allProcessesMemory) &&
               Objects.equals(totalSystemMemory, that.totalSystemMemory) &&
               diskReadSpeed.equals(that.diskReadSpeed) &&
               diskWriteSpeed.equals(that.diskWriteSpeed) &&
               networkDownloadSpeed.equals(that.networkDownloadSpeed) &&
               networkUploadSpeed.equals(that.networkUploadSpeed) &&
               processes.equals(that.processes) &&
               topProcesses.equals(that.topProcesses);
    }

    @Override
    public int hashCode() {
        // deepHashCode agrees with deepEquals: one timestamp array {1, 2} hashes as 31 * (31 + 1)
        // + 2 = 994, and the outer list then gives 31 * 1 + 994 = 1025.
        int result = Arrays.deepHashCode(timestamps.toArray());
        // Each further field is folded in as 31 * result plus its hash, with int overflow
        // wrapping. A field may be left out here and still be used in equals, but a field that
        // equals ignores must never be added here.
        result = 31 * result + buildProcessCpu.hashCode();
        result = 31 * result + buildChildProcessesCpu.hashCode();
        result = 31 * result + allProcessesCpuSum.hashCode();
        // Content-based, to match Arrays.equals in equals.
        result = 31 * result + Arrays.hashCode(allProcessesCpu);
        result = 31 * result + buildProcessMemory.hashCode();
        result = 31 * result + buildChildProcessesMemory.hashCode();
        result = 31 * result + allProcessesMemory.hashCode();
        // Objects.hashCode yields 0 when the total memory is absent.
        result = 31 * result + Objects.hashCode(totalSystemMemory);
        result = 31 * result + diskReadSpeed.hashCode();
        result = 31 * result + diskWriteSpeed.hashCode();
        result = 31 * result + networkDownloadSpeed.hashCode();
        result = 31 * result + networkUploadSpeed.hashCode();
        result = 31 * result + processes.hashCode();
        result = 31 * result + topProcesses.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints each timestamp array's bytes, for example [[1, 2]], and
        // Arrays.toString prints allProcessesCpu as, say, [3, 4]; the other fields rely on their
        // own toString.
        return "ResourceUsage_1_0{" +
                "timestamps=" + Arrays.deepToString(timestamps.toArray()) +
                ", buildProcessCpu=" + buildProcessCpu +
                ", buildChildProcessesCpu=" + buildChildProcessesCpu +
                ", allProcessesCpuSum=" + allProcessesCpuSum +
                ", allProcessesCpu=" + Arrays.toString(allProcessesCpu) +
                ", buildProcessMemory=" + buildProcessMemory +
                ", buildChildProcessesMemory=" + buildChildProcessesMemory +
                ", allProcessesMemory=" + allProcessesMemory +
                ", totalSystemMemory=" + totalSystemMemory +
                ", diskReadSpeed" + diskReadSpeed +
                ", diskWriteSpeed=" + diskWriteSpeed +
                ", networkDownloadSpeed=" + networkDownloadSpeed +
                ", networkUploadSpeed=" + networkUploadSpeed +
                ", processes=" + processes +
                ", topProcesses=" + topProcesses +
                '}';
    }

}
