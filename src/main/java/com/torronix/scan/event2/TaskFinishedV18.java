/*
 * Records a finished task, adding a nullable origin build cache key to the fields of
 * TaskFinishedWithSkipReason. The Jackson creator passes every other argument straight to the
 * superclass constructor and stores only the key itself. equals, hashCode and toString each handle
 * the key by content through java.util.Arrays, because an array's own equals and hashCode use
 * identity.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.Arrays;
import java.util.List;

@GradleVersion("5.0")
@PluginVersions("3.17")
public class TaskFinishedV18 extends TaskFinishedWithSkipReason {
    /**
     * The constructor assigns the caller's array without a copy, so this field and the caller
     * share one array.
     */
    @OrNull("when originBuildInvocationId is null or Gradle < 8.7")
    public final byte[] originBuildCacheKey;

    @JsonCreator
    public TaskFinishedV18(
        @ScanParameterMarker long id,
        String path,
        TaskOutcome outcome,
        @OrNull String skipMessage,
        boolean cacheable,
        @OrNull String cachingDisabledReasonCategory,
        @OrNull String cachingDisabledExplanation,
        @OrNull String originBuildInvocationId,
        @OrNull byte[] originBuildCacheKey,
        @OrNull Long originExecutionTime,
        boolean actionable,
        List<String> upToDateMessages,
        @OrNull String skipReasonMessage
    ) {
        // The arguments must follow the superclass constructor's parameter order.
        // originBuildCacheKey sits between originBuildInvocationId and originExecutionTime in this
        // creator, and it is the only argument left out here.
        super(
            id,
            path,
            outcome,
            skipMessage,
            cacheable,
            cachingDisabledReasonCategory,
            cachingDisabledExplanation,
            originBuildInvocationId,
            originExecutionTime,
            actionable,
            upToDateMessages,
            skipReasonMessage);
        this.originBuildCacheKey = originBuildCacheKey;
    }

    /**
     * Two instances are equal only if they have the same runtime class, the superclass reports
     * them equal, and the keys match byte by byte. Two null keys count as equal, and a null key
     * never equals a non-null one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TaskFinishedV18 that = (TaskFinishedV18) o;
        return Arrays.equals(originBuildCacheKey, that.originBuildCacheKey);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null key, so in that case the result is just 31 *
        // super.hashCode(). Equal key contents in different arrays hash alike, which keeps
        // hashCode in line with equals.
        return 31 * super.hashCode() +
               Arrays.hashCode(originBuildCacheKey);
    }

    @Override
    public String toString() {
        // Reads the inherited fields directly under the superclass's names, such as eventId,
        // taskPath and cachingDisabledReason, and labels the output TaskFinished_1_8.
        return "TaskFinished_1_8{" +
               "originBuildCacheKey=" +
               Arrays.toString(originBuildCacheKey) +
               ", skipReasonMessage='" +
               skipReasonMessage +
               '\'' +
               ", cachingDisabledReasonCategory='" +
               cachingDisabledReasonCategory +
               '\'' +
               ", originExecutionTime=" +
               originExecutionTime +
               ", originBuildInvocationId='" +
               originBuildInvocationId +
               '\'' +
               ", actionable=" +
               actionable +
               ", upToDateMessages=" +
               upToDateMessages +
               ", cachingDisabledReason=" +
               cachingDisabledReason +
               ", cachingDisabledExplanation='" +
               cachingDisabledExplanation +
               '\'' +
               ", cacheable=" +
               cacheable +
               ", skipMessage='" +
               skipMessage +
               '\'' +
               ", id=" +
               eventId +
               ", path='" +
               taskPath +
               '\'' +
               ", outcome=" +
               outcome +
               '}';
    }
}
