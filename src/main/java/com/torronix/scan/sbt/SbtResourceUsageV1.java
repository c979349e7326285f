package com.torronix.scan.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This class captures build plugin's resource usage statistics.
 */
@JavaVersionSince("1.7.0")
@ApiVersion(value = "1.1", until = "1.1")
public class SbtResourceUsageV1 implements ScanMarker {

    /**
     * Sample points. Each element is a number of epoch millis, represented as unsigned variable
     * length byte array.
     */
    public final List<byte[]> timestamps;

    /**
     * CPU load (0..100) caused by the SBT process.
     */
    public final SbtNormalizedSamples buildProcessCpu;

    /**
     * CPU load (0..100) caused by child processes of the SBT process. Value 0 indicates that
     * there is no children.
     */
    public final SbtNormalizedSamples buildChildProcessesCpu;

    /**
     * Average CPU load (0..100) caused by all system processes.
     */
    public final SbtNormalizedSamples allProcessesCpuSum;

    /**
     * CPU load (0..100) caused by all system processes. The array represents average per sample
     * (byte array).
     */
    public final byte[] allProcessesCpu;

    /**
     * Build memory consumption.
     */
    public final SbtNormalizedSamples buildProcessMemory;

    /**
     * Memory consumption of the build child processes.
     */
    public final SbtNormalizedSamples buildChildProcessesMemory;

    /**
     * Memory consumption of all system processes.
     */
    public final SbtNormalizedSamples allProcessesMemory;

    /**
     * Total physical memory or null, if plugin's initialization didn't finish/failed.
     */
    @Nullable2("when resource capturing initialization didn't finish or failed")
    public final Long totalSystemMemory;

    /**
     * Disk read speed, megabytes per second.
     */
    public final SbtNormalizedSamples diskReadSpeed;

    /**
     * Disk write speed, megabytes per second.
     */
    public final SbtNormalizedSamples diskWriteSpeed;

    /**
     * Network download speed, megabytes per second.
     */
    public final SbtNormalizedSamples networkDownloadSpeed;

    /**
     * Network upload speed, megabytes per second.
     */
    public final SbtNormalizedSamples networkUploadSpeed;

    /**
     * Dictionary containing information about processes.
     */
    public final List<SbtProcess> processes;

    /**
     * 2D array of normalized rankings of processes from {@link SbtResourceUsageV1#processes}.
     * Each sub array contains the processes ids sorted by SBT process CPU utilization at a particular time point.
     */
    public final List<List<Integer>> topProcesses;

    /**
     * Every field except totalSystemMemory must be non-null. A null argument fails here, during
     * construction, rather than later in equals or hashCode.
     */
    @JsonCreator
    public SbtResourceUsageV1(
            List<byte[]> timestamps,
            SbtNormalizedSamples buildProcessCpu,
            SbtNormalizedSamples buildChildProcessesCpu,
            SbtNormalizedSamples allProcessesCpuSum,
            byte[] allProcessesCpu,
            SbtNormalizedSamples buildProcessMemory,
            SbtNormalizedSamples buildChildProcessesMemory,
            SbtNormalizedSamples allProcessesMemory,
            @Nullable2 Long totalSystemMemory,
            SbtNormalizedSamples diskReadSpeed,
            SbtNormalizedSamples diskWriteSpeed,
            SbtNormalizedSamples networkDownloadSpeed,
            SbtNormalizedSamples networkUploadSpeed,
            List<SbtProcess> processes,
            List<List<Integer>> topProcesses) {

        this.timestamps = Preconditions2.checkNotNull(timestamps);
        this.buildProcessCpu = Preconditions2.checkNotNull(buildProcessCpu);
        this.buildChildProcessesCpu = Preconditions2.checkNotNull(buildChildProcessesCpu);
        this.allProcessesCpuSum = Preconditions2.checkNotNull(allProcessesCpuSum);
        // The array is stored as it is, so later changes to it by the caller show up in this
        // object.
        this.allProcessesCpu = Preconditions2.checkNotNull(allProcessesCpu);

        this.buildProcessMemory = Preconditions2.checkNotNull(buildProcessMemory);
        this.buildChildProcessesMemory = Preconditions2.checkNotNull(buildChildProcessesMemory);
        this.allProcessesMemory = Preconditions2.checkNotNull(allProcessesMemory);
        // Null is allowed here, and Objects.equals and Objects.hashCode below handle it.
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SbtResourceUsageV1 that = (SbtResourceUsageV1) o;
        // timestamps is a list of arrays, so its elements are compared by content.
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
        // The hash folds the fields in the same order that equals checks them. A field added to
        // one of the two methods must be added to the other as well.
        int result = Arrays.deepHashCode(timestamps.toArray());
        result = 31 * result + buildProcessCpu.hashCode();
        result = 31 * result + buildChildProcessesCpu.hashCode();
        result = 31 * result + allProcessesCpuSum.hashCode();
        // Arrays.hashCode hashes the contents, which keeps this in line with Arrays.equals above.
        result = 31 * result + Arrays.hashCode(allProcessesCpu);
        result = 31 * result + buildProcessMemory.hashCode();
        result = 31 * result + buildChildProcessesMemory.hashCode();
        result = 31 * result + allProcessesMemory.hashCode();
        // totalSystemMemory is nullable; a null value contributes 0 to the hash.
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
        return "SbtResourceUsage_1_0{" +
                "timestamps=" + Arrays.deepToString(timestamps.toArray()) +
                ", buildProcessCpu=" + buildProcessCpu +
                ", buildChildProcessesCpu=" + buildChildProcessesCpu +
                ", allProcessesCpuSum=" + allProcessesCpuSum +
                ", allProcessesCpu=" + Arrays.toString(allProcessesCpu) +
                ", buildProcessMemory=" + buildProcessMemory +
                ", buildChildProcessesMemory=" + buildChildProcessesMemory +
                ", allProcessesMemory=" + allProcessesMemory +
                ", totalSystemMemory=" + totalSystemMemory +
                ", diskReadSpeed=" + diskReadSpeed +
                ", diskWriteSpeed=" + diskWriteSpeed +
                ", networkDownloadSpeed=" + networkDownloadSpeed +
                ", networkUploadSpeed=" + networkUploadSpeed +
                ", processes=" + processes +
                ", topProcesses=" + topProcesses +
                '}';
    }
}
