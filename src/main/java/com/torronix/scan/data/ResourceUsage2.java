/*
 * Bundles CPU, memory, disk and network usage series and process lists into one record of final
 * fields. Fourteen of its fifteen fields go through checkNotNull; only totalSystemMemory may be
 * null. Because timestamps is a list of byte arrays and allProcessesCpu is a byte array, equals,
 * hashCode and toString are written by hand with the Arrays helpers, so array contents, not array
 * identities, decide the result.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.a.d.process.ProcessInfo;
import com.torronix.scan.a.d.process.ResourceUsage;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.22", until = "1.22")
@PluginVersion(version = "3.3.1")
public class ResourceUsage2 implements ScanMarker {

    /**
     * Each element is an array, and List.equals on two such lists would compare array references.
     * equals and hashCode therefore go through toArray and the deep Arrays methods.
     */
    public final List<byte[]> timestamps;
    public final ResourceUsage buildProcessCpu;
    public final ResourceUsage buildChildProcessesCpu;
    public final ResourceUsage allProcessesCpuSum;
    public final byte[] allProcessesCpu;
    public final ResourceUsage buildProcessMemory;
    public final ResourceUsage buildChildProcessesMemory;
    public final ResourceUsage allProcessesMemory;
    @Nullable2(description = "when resource capturing initialization didn't finish or failed")
    public final Long totalSystemMemory;
    public final ResourceUsage diskReadSpeed;
    public final ResourceUsage diskWriteSpeed;
    public final ResourceUsage networkDownloadSpeed;
    public final ResourceUsage networkUploadSpeed;
    public final List<ProcessInfo> processes;
    /**
     * A list of Integer lists, whose nested List.equals compares values, so unlike timestamps it
     * needs no array helper.
     */
    public final List<List<Integer>> topProcesses;

    @JsonCreator
    public ResourceUsage2(List<byte[]> timestamps, ResourceUsage buildProcessCpu, ResourceUsage buildChildProcessesCpu, ResourceUsage allProcessesCpuSum, byte[] allProcessesCpu, ResourceUsage buildProcessMemory, ResourceUsage buildChildProcessesMemory, ResourceUsage allProcessesMemory, @Nullable2 Long totalSystemMemory, ResourceUsage diskReadSpeed, ResourceUsage diskWriteSpeed, ResourceUsage networkDownloadSpeed, ResourceUsage networkUploadSpeed, List<ProcessInfo> processes, List<List<Integer>> topProcesses) {
        this.timestamps = checkNotNull(timestamps);
        this.buildProcessCpu = checkNotNull(buildProcessCpu);
        this.buildChildProcessesCpu = checkNotNull(buildChildProcessesCpu);
        this.allProcessesCpuSum = checkNotNull(allProcessesCpuSum);
        this.allProcessesCpu = checkNotNull(allProcessesCpu);
        this.buildProcessMemory = checkNotNull(buildProcessMemory);
        this.buildChildProcessesMemory = checkNotNull(buildChildProcessesMemory);
        this.allProcessesMemory = checkNotNull(allProcessesMemory);
        this.totalSystemMemory = totalSystemMemory;
        this.diskReadSpeed = checkNotNull(diskReadSpeed);
        this.diskWriteSpeed = checkNotNull(diskWriteSpeed);
        this.networkDownloadSpeed = checkNotNull(networkDownloadSpeed);
        this.networkUploadSpeed = checkNotNull(networkUploadSpeed);
        this.processes = checkNotNull(processes);
        this.topProcesses = checkNotNull(topProcesses);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // For example, two lists that each hold one new byte[]{1, 2} are unequal under List.equals
        // but equal under Arrays.deepEquals of their toArray() results.
        ResourceUsage2 that = (ResourceUsage2) o;

        // Non-null fields use their own equals. Only the arrays, the list of arrays and the nullable Long need helpers.
        return Arrays.deepEquals(timestamps.toArray(), that.timestamps.toArray())
            && buildProcessCpu.equals(that.buildProcessCpu)
            && buildChildProcessesCpu.equals(that.buildChildProcessesCpu)
            && allProcessesCpuSum.equals(that.allProcessesCpuSum)
            && Arrays.equals(allProcessesCpu, that.allProcessesCpu)
            && buildProcessMemory.equals(that.buildProcessMemory)
            && buildChildProcessesMemory.equals(that.buildChildProcessesMemory)
            && allProcessesMemory.equals(that.allProcessesMemory)
            && Objects.equals(totalSystemMemory, that.totalSystemMemory)
            && diskReadSpeed.equals(that.diskReadSpeed)
            && diskWriteSpeed.equals(that.diskWriteSpeed)
            && networkDownloadSpeed.equals(that.networkDownloadSpeed)
            && networkUploadSpeed.equals(that.networkUploadSpeed)
            && processes.equals(that.processes)
            && topProcesses.equals(that.topProcesses);
    }

    @Override
    public int hashCode() {
        // Starts from the deep hash of the timestamp contents, so lists that equals treats as
        // equal also hash equal.
        int result = Arrays.deepHashCode(timestamps.toArray());
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order as equals. With a running value of 2 and a field hash of 5, the step gives
        // 31 * 2 + 5 = 67.
        result = 31 * result + buildProcessCpu.hashCode();
        result = 31 * result + buildChildProcessesCpu.hashCode();
        result = 31 * result + allProcessesCpuSum.hashCode();
        // Arrays.hashCode uses the array's contents, matching Arrays.equals in equals, whereas the
        // array's own hashCode depends on identity.
        result = 31 * result + Arrays.hashCode(allProcessesCpu);
        result = 31 * result + buildProcessMemory.hashCode();
        result = 31 * result + buildChildProcessesMemory.hashCode();
        result = 31 * result + allProcessesMemory.hashCode();
        // Objects.hashCode returns 0 for a null totalSystemMemory, matching the Objects.equals
        // comparison in equals.
        result = 31 * result + Objects.hashCode(totalSystemMemory);
        result = 31 * result + diskReadSpeed.hashCode();
        result = 31 * result + diskWriteSpeed.hashCode();
        result = 31 * result + networkDownloadSpeed.hashCode();
        result = 31 * result + networkUploadSpeed.hashCode();
        result = 31 * result + processes.hashCode();
        result = 31 * result + topProcesses.hashCode();
        // The repeated multiply wraps around silently in int arithmetic. Only consistency with
        // equals matters for the result.
        return result;
    }

    @Override
    public String toString() {
        // deepToString prints the byte contents, e.g. [[1, 2]], and Arrays.toString does the same
        // for allProcessesCpu. Plain concatenation would print only a type-and-hash tag.
        return "MvnResourceUsage_1_0{" +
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
