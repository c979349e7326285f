/*
 * Immutable value that bundles sampled resource figures into one record: CPU and memory for the
 * build process, its child processes and all processes, disk and network speeds, a process list
 * and top-process rankings. The constructor passes each argument except totalSystemMemory through
 * Preconditions2.checkNotNull. equals, hashCode and toString then call methods on those fields
 * directly. Byte-array data is compared, hashed and printed by content through the Arrays helpers.
 * The other fields use their own equals and hashCode.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.a.d.process.IndexedResourceUsage;
import com.torronix.scan.a.d.process.ProcessInfo;
import com.torronix.scan.event.ScanMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.23")
public class ResourceUsage implements ScanMarker {

    /**
     * Each sample time is a raw byte array. The list is compared and hashed by the contents of
     * each element.
     */
    public final List<byte[]> timestamps;

    /**
     * These fields spell out the full type name because its simple name, ResourceUsage, is the
     * same as this class's name.
     */
    public final com.torronix.scan.a.d.process.ResourceUsage buildProcessCpu;
    public final com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesCpu;

    public final com.torronix.scan.a.d.process.ResourceUsage allProcessesCpuSum;
    /**
     * This is a plain array rather than a sample series. That is why equals, hashCode and toString
     * use the Arrays helpers for it.
     */
    public final byte[] allProcessesCpu;

    public final com.torronix.scan.a.d.process.ResourceUsage buildProcessMemory;
    public final com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesMemory;
    public final com.torronix.scan.a.d.process.ResourceUsage allProcessesMemory;

    /**
     * This is the only field the constructor stores without a not-null check, so equals and
     * hashCode handle it through Objects helpers.
     */
    @Nullable2(description = "when resource capturing initialization didn't finish or failed")
    public final Long totalSystemMemory;

    public final com.torronix.scan.a.d.process.ResourceUsage diskReadSpeed;
    public final com.torronix.scan.a.d.process.ResourceUsage diskWriteSpeed;
    public final com.torronix.scan.a.d.process.ResourceUsage networkDownloadSpeed;
    public final com.torronix.scan.a.d.process.ResourceUsage networkUploadSpeed;

    /**
     * This list is compared with List.equals, so the order of processes matters.
     */
    public final List<ProcessInfo> processes;

    public final IndexedResourceUsage topProcessesByCpu;
    public final IndexedResourceUsage topProcessesByMemory;

    @JsonCreator
    public ResourceUsage(
            List<byte[]> timestamps,
            com.torronix.scan.a.d.process.ResourceUsage buildProcessCpu,
            com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesCpu,
            com.torronix.scan.a.d.process.ResourceUsage allProcessesCpuSum,
            byte[] allProcessesCpu,
            com.torronix.scan.a.d.process.ResourceUsage buildProcessMemory,
            com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesMemory,
            com.torronix.scan.a.d.process.ResourceUsage allProcessesMemory,
            @Nullable2 Long totalSystemMemory,
            com.torronix.scan.a.d.process.ResourceUsage diskReadSpeed,
            com.torronix.scan.a.d.process.ResourceUsage diskWriteSpeed,
            com.torronix.scan.a.d.process.ResourceUsage networkDownloadSpeed,
            com.torronix.scan.a.d.process.ResourceUsage networkUploadSpeed,
            List<ProcessInfo> processes,
            IndexedResourceUsage topProcessesByCpu,
            IndexedResourceUsage topProcessesByMemory
    ) {
        // Every argument except totalSystemMemory goes through Preconditions2.checkNotNull. The
        // methods below dereference these fields without null checks, so they depend on each field
        // being set.
        this.timestamps = Preconditions2.checkNotNull(timestamps);
        this.buildProcessCpu = Preconditions2.checkNotNull(buildProcessCpu);
        this.buildChildProcessesCpu = Preconditions2.checkNotNull(buildChildProcessesCpu);
        this.allProcessesCpuSum = Preconditions2.checkNotNull(allProcessesCpuSum);
        this.allProcessesCpu = Preconditions2.checkNotNull(allProcessesCpu);
        this.buildProcessMemory = Preconditions2.checkNotNull(buildProcessMemory);
        this.buildChildProcessesMemory = Preconditions2.checkNotNull(buildChildProcessesMemory);
        this.allProcessesMemory = Preconditions2.checkNotNull(allProcessesMemory);
        // Stored exactly as given. Null is allowed here.
        this.totalSystemMemory = totalSystemMemory;
        this.diskReadSpeed = Preconditions2.checkNotNull(diskReadSpeed);
        this.diskWriteSpeed = Preconditions2.checkNotNull(diskWriteSpeed);
        this.networkDownloadSpeed = Preconditions2.checkNotNull(networkDownloadSpeed);
        this.networkUploadSpeed = Preconditions2.checkNotNull(networkUploadSpeed);
        this.processes = Preconditions2.checkNotNull(processes);
        this.topProcessesByCpu = Preconditions2.checkNotNull(topProcessesByCpu);
        this.topProcessesByMemory = Preconditions2.checkNotNull(topProcessesByMemory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ResourceUsage that = (ResourceUsage) o;
        // toArray turns the list into an Object[] whose elements are byte[], and deepEquals
        // compares each pair of arrays by content. For example, two lists that each hold a
        // separate new byte[]{1, 2} are equal here. List.equals would compare those arrays by
        // reference and report them unequal. Whatever is added to this chain must also be added to
        // hashCode.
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
                topProcessesByCpu.equals(that.topProcessesByCpu) &&
                topProcessesByMemory.equals(that.topProcessesByMemory);
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes the timestamp bytes, which matches deepEquals above, so equal
        // instances get equal hashes. Each later field is folded in as result = 31 * result +
        // fieldHash, in the same order as equals.
        int result = Arrays.deepHashCode(timestamps.toArray());
        result = 31 * result + buildProcessCpu.hashCode();
        result = 31 * result + buildChildProcessesCpu.hashCode();
        result = 31 * result + allProcessesCpuSum.hashCode();
        // Arrays.hashCode hashes the bytes themselves. An array's own hashCode is based on
        // identity and would not agree with Arrays.equals.
        result = 31 * result + Arrays.hashCode(allProcessesCpu);
        result = 31 * result + buildProcessMemory.hashCode();
        result = 31 * result + buildChildProcessesMemory.hashCode();
        result = 31 * result + allProcessesMemory.hashCode();
        // Objects.hashCode gives 0 for a null totalSystemMemory, so this step never dereferences
        // null.
        result = 31 * result + Objects.hashCode(totalSystemMemory);
        result = 31 * result + diskReadSpeed.hashCode();
        result = 31 * result + diskWriteSpeed.hashCode();
        result = 31 * result + networkDownloadSpeed.hashCode();
        result = 31 * result + networkUploadSpeed.hashCode();
        result = 31 * result + processes.hashCode();
        result = 31 * result + topProcessesByCpu.hashCode();
        result = 31 * result + topProcessesByMemory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The timestamps are printed with deepToString so that each byte[] shows its bytes instead
        // of an array reference. allProcessesCpu is printed with Arrays.toString for the same
        // reason.
        return "MvnResourceUsage_2_0{" +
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
                ", topProcessesByCpu=" + topProcessesByCpu +
                ", topProcessesByMemory=" + topProcessesByMemory +
                '}';
    }
}
