package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterFlag;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>A summary of the task inputs and their value hashes.</p>
 * <p>Supported by plugin 1.8 - 2.0:</p>
 * <li>1.8to2.0</li>
 */
@GradleVersions(from = "4.0")
@PluginVersions(from = "1.8", to = "2.0")
public class TaskInputsSummary implements ScanMarker {

    public final long taskId;

    /**
     * May be null; equals and hashCode use Objects.equals and Objects.hash, so two null values
     * count as equal.
     */
    @Nullable2
    public final String classLoaderHash;

    public final List<String> actionClassLoaderHashes;

    public final List<String> actionClassNames;

    public final Map<String, String> inputHashes;

    public final List<String> outputPropertyNames;

    /**
     * May be null, for example when no cache key was computed; it is compared null-safely like
     * classLoaderHash.
     */
    @Nullable2
    public final String buildCacheKey;

    @JsonCreator

    /**
     * Construct a new task inputs summary
     *
     * @param task the id of the task
     * @param classLoaderHash the classloader hash of the task
     * @param actionClassLoaderHashes the classloader hashes of the task actions
     * @param actionClassNames the class names of the task actions
     * @param inputHashes the hashes of the inputs (map of input property name to hash code)
     * @param outputPropertyNames the names of the output properties
     * @param buildCacheKey the build cache key for the task
     */

    public TaskInputsSummary(@ScanParameterMarker long task,
                             @Nullable2 String classLoaderHash,
                             @ScanParameterFlag List<String> actionClassLoaderHashes,
                             List<String> actionClassNames,
                             Map<String, String> inputHashes,
                             List<String> outputPropertyNames,
                             @Nullable2 String buildCacheKey) {
        this.taskId = task;
        this.classLoaderHash = classLoaderHash;
        // actionClassLoaderHashes is only null-checked, whereas the other lists go through
        // checkList, so its elements are not validated here.
        this.actionClassLoaderHashes = Preconditions2.checkNotNull(actionClassLoaderHashes);
        this.actionClassNames = Preconditions2.checkList(actionClassNames);
        // inputHashes is checked entry by entry; the map is printed through MapFormatter in
        // toString rather than by its own toString.
        this.inputHashes = Preconditions2.checkEntries(inputHashes);
        this.outputPropertyNames = Preconditions2.checkList(outputPropertyNames);
        this.buildCacheKey = buildCacheKey;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskInputsSummary other = (TaskInputsSummary) o;
        // All seven fields take part, so two summaries for the same task are unequal if any hash
        // or name list differs, including in order.
        return taskId == other.taskId &&
            Objects.equals(classLoaderHash, other.classLoaderHash) &&
            Objects.equals(actionClassLoaderHashes, other.actionClassLoaderHashes) &&
            Objects.equals(actionClassNames, other.actionClassNames) &&
            Objects.equals(inputHashes, other.inputHashes) &&
            Objects.equals(outputPropertyNames, other.outputPropertyNames) &&
            Objects.equals(buildCacheKey, other.buildCacheKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, classLoaderHash, actionClassLoaderHashes, actionClassNames, inputHashes, outputPropertyNames, buildCacheKey);
    }

    @Override
    public String toString() {
        return "TaskInputsSummary_1_0{" +
            "task=" + taskId +
            ", classLoaderHash='" + classLoaderHash + '\'' +
            ", actionClassLoaderHashes=" + actionClassLoaderHashes +
            ", actionClassNames=" + actionClassNames +
            ", inputHashes=" + MapFormatter.format(inputHashes) +
            ", outputPropertyNames=" + outputPropertyNames +
            ", buildCacheKey='" + buildCacheKey + '\'' +
            '}';
    }
}
