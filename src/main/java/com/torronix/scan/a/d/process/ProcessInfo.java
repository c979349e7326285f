/*
 * Immutable description of a process: a numeric id, a required name, an optional display name and
 * a ProcessRelation value. equals and hashCode use all four fields, and the display name is the
 * only one that may be null.
 */
package com.torronix.scan.a.d.process;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "1.22")
public class ProcessInfo {
    public final long processId;
    public final String processName;

    @Nullable("if no suitable display name is available")
    public final String displayName;
    public final ProcessRelation processType;

    @JsonCreator
    public ProcessInfo(long id, @JsonProperty("processName") String name, @Nullable String displayName, @JsonProperty("processType") ProcessRelation type) {
        this.processId = id;
        // equals and hashCode call methods on processName and processType directly rather than
        // through Objects, so they rely on these checkNotNull calls keeping both fields non-null.
        this.processName = checkNotNull(name);
        this.displayName = displayName;
        this.processType = checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProcessInfo that = (ProcessInfo) o;
        return processId == that.processId &&
            processName.equals(that.processName) &&
            Objects.equals(displayName, that.displayName) &&
            processType == that.processType;
    }

    @Override
    public int hashCode() {
        // Fields are mixed with the multiplier 31. For id 1 the seed is Long.hashCode(1) = 1, and
        // a null displayName adds 0 through Objects.hashCode.
        int result = Long.hashCode(processId);
        result = 31 * result + processName.hashCode();
        result = 31 * result + Objects.hashCode(displayName);
        result = 31 * result + processType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MvnProcess_1_0{" +
            "id=" + processId +
            ", name='" + processName + '\'' +
            ", displayName='" + displayName + '\'' +
            ", type=" + processType +
            '}';
    }
}
