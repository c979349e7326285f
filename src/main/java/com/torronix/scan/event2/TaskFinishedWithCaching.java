/*
 * Extends the cacheable task event with an optional reason why caching was disabled, as a
 * CachingDisabledReason value, and a free-text explanation. The constructor hands the first five
 * values to the parent chain and then stores both new fields without checks. Subclasses receive
 * these fields through super. TaskFinishedWithCategory always passes null for the reason and keeps
 * only the explanation.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.Objects;

@GradleVersion(from = "2.0", to = "3.5")
@PluginVersion(from = "1.6", to = "1.16")
public class TaskFinishedWithCaching extends TaskFinishedCacheable {
    @Nullable(reason = "when task is cacheable, or no reason is known, or using Gradle 5.0+ and build scan plugin 2.0+")
    public final CachingDisabledReason cachingDisabledReason;
    @Nullable(reason = "when task is cacheable, or no reason is known")
    public final String cachingDisabledExplanation;

    @JsonCreator
    public TaskFinishedWithCaching(
            @ScanParameterMarker long id,
            String path,
            TaskOutcome outcome,
            @Nullable String skipMessage,
            boolean cacheable,
            @Nullable CachingDisabledReason cachingDisabledReason,
            @Nullable String cachingDisabledExplanation
    ) {
        // Nothing here ties the new fields to cacheable, so a cacheable task with a reason, or a
        // non-cacheable one without a reason, is accepted.
        super(id, path, outcome, skipMessage, cacheable);
        this.cachingDisabledReason = cachingDisabledReason;
        this.cachingDisabledExplanation = cachingDisabledExplanation;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final TaskFinishedWithCaching other = (TaskFinishedWithCaching) o;
        // The reason is compared with == and the explanation with Objects.equals, so two null
        // explanations count as equal.
        return cachingDisabledReason == other.cachingDisabledReason &&
                Objects.equals(cachingDisabledExplanation, other.cachingDisabledExplanation);
    }

    @Override
    public int hashCode() {
        // super.hashCode() is folded in as the first value, so instances that differ only in
        // inherited fields still tend to hash differently.
        return Objects.hash(super.hashCode(), cachingDisabledReason, cachingDisabledExplanation);
    }

    @Override
    public String toString() {
        return "TaskFinished_1_3{" +
                "cachingDisabledReason=" + cachingDisabledReason +
                ", cachingDisabledExplanation='" + cachingDisabledExplanation + '\'' +
                ", cacheable=" + cacheable +
                ", skipMessage='" + skipMessage + '\'' +
                ", id=" + eventId +
                ", path='" + taskPath + '\'' +
                ", outcome=" + outcome +
                '}';
    }
}
