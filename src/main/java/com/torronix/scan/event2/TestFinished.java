package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

/**
 * <p>Sent when a test has finished.</p>
 * <p>Supported by plugin 1.0 - 1.13:</p>
 * <li>1.0 to 1.13</li>
 */
@GradleVersions(from = "2.5")
@PluginVersions(from = "1.0", to = "1.13")
public class TestFinished implements ScanMarker {

    /**
     * The task that the tests were running under
     */

    public final long taskId;

    /**
     * The test's own id, separate from taskId.
     */
    public final long id;

    public final boolean failed;

    public final boolean skipped;

    /**
     * Documented as null when the test did not fail; the constructor does not enforce this against
     * failed.
     */
    @Nullable2(value = "when not a failure")
    public final ExceptionTree failure;

    @JsonCreator

    /**
     *
     * @param task  The task id that the tests were being executed underneath.
     * @param id the id of the test
     * @param failed if the test failed
     * @param skipped  if the test was skipped
     * @param failure  If {@link #failed} is true, then contains details about the failure.
     */

    public TestFinished(@ScanParameterMarker long task,
                        @ScanParameterMarker long id,
                        boolean failed,
                        boolean skipped,
                        @Nullable2 ExceptionTree failure) {
        // failed and skipped are stored independently, so both may be true at once.
        taskId = task;
        this.id = id;
        this.failed = failed;
        this.skipped = skipped;
        this.failure = failure;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TestFinished other = (TestFinished) o;
        // Compares every field, including the nullable failure tree, in a null-safe way.
        return taskId == other.taskId &&
            id == other.id &&
            failed == other.failed &&
            skipped == other.skipped &&
            Objects.equals(failure, other.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, id, failed, skipped, failure);
    }

    @Override
    public String toString() {
        return "TestFinished_1_0{" +
            "task=" + taskId +
            ", id=" + id +
            ", failed=" + failed +
            ", skipped=" + skipped +
            ", failure=" + failure +
            '}';
    }
}
