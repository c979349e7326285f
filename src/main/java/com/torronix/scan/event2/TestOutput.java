package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

/**
 * <p>Output produced by a test execution.</p>
 * <p>Supported by plugin 1.0:</p>
 * <li>1.0+</li>
 */
@GradleVersions(from = "2.5")
@PluginVersions(from = "1.0")
public class TestOutput implements ScanMarker {

    /**
     * The task that the tests were running under
     */
    public final long taskId;

    /**
     * The test that the output is from.
     */
    public final long owner;

    /**
     * Must not be null, but may be empty.
     */
    public final String message;

    /**
     * True when the output came from System.err rather than System.out.
     */
    public final boolean stdErr;

    @JsonCreator

    /**
     *
     * @param task  The task id that the tests were being executed underneath.
     * @param owner the test that the output is from.
     * @param message the output generated at that point in time
     * @param stdErr  if the output generated was from System.err, rather than System.out
     */

    public TestOutput(@ScanParameterMarker long task,
                      @ScanParameterMarker long owner,
                      String message,
                      boolean stdErr) {
        taskId = task;
        this.owner = owner;
        // A null message fails here, which keeps equals and toString free of null.
        this.message = Preconditions2.checkNotNull(message);
        this.stdErr = stdErr;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TestOutput other = (TestOutput) o;
        // Both ids, the stream flag and the text must all match for two outputs to be equal.
        return taskId == other.taskId &&
            owner == other.owner &&
            stdErr == other.stdErr &&
            Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(taskId, owner, message, stdErr);
    }

    @Override
    public String toString() {
        return "TestOutput_1_0{" +
            "task=" + taskId +
            ", owner=" + owner +
            ", message='" + message + '\'' +
            ", stdErr=" + stdErr +
            '}';
    }
}
