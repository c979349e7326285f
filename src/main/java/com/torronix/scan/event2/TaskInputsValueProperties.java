package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * <p>A list of hashes, corresponding to a task.</p>
 * <p>Supported by plugin 2.1:</p>
 * <li>2.1+</li>
 */
@GradleVersions(from = "4.0")
@PluginVersions(from = "2.1")
public class TaskInputsValueProperties implements ScanMarker {

    public final long id;

    /**
     * Ordered list; the position of each hash is significant.
     */
    public final List<byte[]> hashes;

    @JsonCreator

    /**
     * Construct a new task inputs value properties
     *
     * @param id the ID for this task
     * @param hashes an ordered list of hashes for a task
     */

    public TaskInputsValueProperties(@ScanParameterMarker long id,
                                     List<byte[]> hashes) {
        this.id = id;
        this.hashes = Preconditions2.checkElements(hashes);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TaskInputsValueProperties other = (TaskInputsValueProperties) o;
        // Byte arrays are compared by content, so two lists holding identical bytes in
        // separate arrays are equal.
        return id == other.id &&
            Arrays.deepEquals(hashes.toArray(), other.hashes.toArray());
    }

    @Override
    public int hashCode() {
        // Hashing is also content-based per array, which keeps it consistent with equals.
        return Objects.hash(id, Arrays.deepHashCode(hashes.toArray()));
    }

    @Override
    public String toString() {
        return "TaskInputsValueProperties_1_0{" +
            "id=" + id +
            ", hashes=" + Arrays.deepToString(hashes.toArray()) +
            '}';
    }
}
