/*
 * Adds a cacheable flag to the task finished event that has a skip message. The inherited
 * constructor runs first, so its path, outcome and skip message checks apply before the flag is
 * stored. Equality needs the exact same class, equal inherited fields and the same flag. The hash
 * combines the inherited hash with the flag.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.Objects;

@GradleVersion(from = "2.0", to = "3.5")
@PluginVersion(from = "1.3", to = "1.5")
public class TaskFinishedCacheable extends TaskFinishedWithSkipMessage {
    public final boolean cacheable;

    @JsonCreator
    public TaskFinishedCacheable(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage,
            boolean cacheable
    ) {
        super(id, path, outcome, skipMessage);
        this.cacheable = cacheable;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedCacheable other = (TaskFinishedCacheable) o;
        return cacheable == other.cacheable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cacheable);
    }

    @Override
    public String toString() {
        // Fields are printed from the newest subclass field down to the base fields, the same
        // order the deeper task event classes follow.
        return "TaskFinished_1_2{" +
                "cacheable=" + cacheable +
                ", skipMessage='" + skipMessage + '\'' +
                ", id=" + eventId +
                ", path='" + taskPath + '\'' +
                ", outcome=" + outcome +
                '}';
    }
}
