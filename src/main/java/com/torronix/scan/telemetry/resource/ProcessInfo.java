/*
 * Describes one process by its numeric id, required name, optional display name and relation kind,
 * and Jackson builds it through the annotated constructor. Equality, hashing and the string form
 * all cover the same four fields. The constructor checks the name and relation, so equals and
 * hashCode can call methods on them directly and need null-tolerant helpers only for displayName.
 */
package com.torronix.scan.telemetry.resource;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "3.18")
public class ProcessInfo {
    public final long processId;
    public final String processName;
    /**
     * Left null when there is no suitable display name; the string form then prints
     * displayName='null'.
     */
    @Nullable2(description = "if no suitable display name is available")
    public final String displayName;
    public final ProcessRelation type;

    @JsonCreator
    public ProcessInfo(long id, @JsonProperty("processName") String name, @Nullable2 String displayName, ProcessRelation type) {
        this.processId = id;
        this.processName = checkNotNull(name);
        this.displayName = displayName;
        this.type = checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProcessInfo process = (ProcessInfo) o;
        // The name is compared with equals directly because the constructor checked it. The
        // display name goes through Objects.equals because it may be null, and the enum relation
        // is compared by identity.
        return processId == process.processId &&
                processName.equals(process.processName) &&
                Objects.equals(displayName, process.displayName) &&
                type == process.type;
    }

    @Override
    public int hashCode() {
        // Builds the hash by multiplying by 31 before each field is added. For example, with
        // processId 2 the start is 2, and the next step is 62 plus the name's hash.
        // Objects.hashCode adds 0 for a null displayName.
        int result = Long.hashCode(processId);
        result = 31 * result + processName.hashCode();
        result = 31 * result + Objects.hashCode(displayName);
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Process_1_0{" +
                "id=" + processId +
                ", name='" + processName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", type=" + type +
                '}';
    }
}
