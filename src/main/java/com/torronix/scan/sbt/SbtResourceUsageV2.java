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
@ApiVersion("1.2")
public class SbtResourceUsageV2 implements ScanMarker {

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
     * A 2D array of top processes by SBT CPU utilization.
     */
    public final SbtIndexedSamples topProcessesByCpu;

    /**
     * A 2D array of top processes by total memory consumption.
     */
    public final SbtIndexedSamples topProcessesByMemory;

    /**
     * Same null rule as version 1: only totalSystemMemory may be null. Version 2 replaces
     * topProcesses with two indexed sample sets, one by CPU and one by memory.
     */
    @JsonCreator
    public SbtResourceUsageV2(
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
            SbtIndexedSamples topProcessesByCpu,
            SbtIndexedSamples topProcessesByMemory) {

        this.timestamps = Preconditions2.checkNotNull(timestamps);
        this.buildProcessCpu = Preconditions2.checkNotNull(buildProcessCpu);
        this.buildChildProcessesCpu = Preconditions2.checkNotNull(buildChildProcessesCpu);
        this.allProcessesCpuSum = Preconditions2.checkNotNull(allProcessesCpuSum);
        // Stored without copying, so the caller must not change the array after construction.
        this.allProcessesCpu = Preconditions2.checkNotNull(allProcessesCpu);

        this.buildProcessMemory = Preconditions2.checkNotNull(buildProcessMemory);
        this.buildChildProcessesMemory = Preconditions2.checkNotNull(buildChildProcessesMemory);
        this.allProcessesMemory = Preconditions2.checkNotNull(allProcessesMemory);
        // Nullable, and compared through Objects.equals and Objects.hashCode.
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SbtResourceUsageV2 that = (SbtResourceUsageV2) o;
        // timestamps elements are arrays, so they are compared by content.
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
        // Keep this order and this set of fields matched to equals; a field present in one method
        // only breaks the hash contract.
        int result = Arrays.deepHashCode(timestamps.toArray());
        result = 31 * result + buildProcessCpu.hashCode();
        result = 31 * result + buildChildProcessesCpu.hashCode();
        result = 31 * result + allProcessesCpuSum.hashCode();
        // Content hash, matching the Arrays.equals comparison.
        result = 31 * result + Arrays.hashCode(allProcessesCpu);
        result = 31 * result + buildProcessMemory.hashCode();
        result = 31 * result + buildChildProcessesMemory.hashCode();
        result = 31 * result + allProcessesMemory.hashCode();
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
        return "SbtResourceUsage_2_0{" +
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
                ", topProcessesByCpu=" + topProcessesByCpu +
                ", topProcessesByMemory=" + topProcessesByMemory +
                '}';
    }
}
