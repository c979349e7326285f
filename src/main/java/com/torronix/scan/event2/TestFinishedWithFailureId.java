package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Sent when a test has finished; the failure is referenced by id.</p>
 * <p>Supported by plugin 1.14:</p>
 * <li>1.14+</li>
 */
@GradleVersions(from = "2.5")
@PluginVersions(from = "1.14")
public class TestFinishedWithFailureId extends TestFinished {

    /**
     * Documented as null when the test did not fail; it refers to an exception tree by id.
     */
    @Nullable2(value = "when not a failure")
    public final Long failureId;

    @JsonCreator

    /**
     *
     * @param task  The task id that the tests were being executed underneath.
     * @param id the id of the test
     * @param failed if the test failed
     * @param skipped  if the test was skipped
     * @param failureId the id of the exception tree for the test failure
     */

    public TestFinishedWithFailureId(@ScanParameterMarker long task,
                                     @ScanParameterMarker long id,
                                     boolean failed,
                                     boolean skipped,
                                     @Nullable2 @ScanParameterMarker Long failureId) {
        // The inline failure is always null here, because failures are carried as failureId
        // instead.
        super(task, id, failed, skipped, null);
        this.failureId = failureId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TestFinishedWithFailureId other = (TestFinishedWithFailureId) o;
        // Compared null-safely, after the inherited fields have matched.
        return Objects.equals(failureId, other.failureId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), failureId);
    }

    @Override
    public String toString() {
        return "TestFinished_1_1{" +
            "failureId=" + failureId +
            ", task=" + taskId +
            ", id=" + id +
            ", failed=" + failed +
            ", skipped=" + skipped +
            ", failure=" + failure +
            '}';
    }
}
