/*
 * Records the end of a configuration resolution by id, with a nullable result and a nullable
 * failure id. The annotations tie a missing result to a failed resolution and a missing failure id
 * to a resolution without an unhandled failure. The constructor checks neither field, so both may
 * be set or both may be null, and equality and hashing treat each combination as distinct state.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.component.model.ConfigurationResolutionResult_3_0;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SinceVersion(version = "5.0")
@SinceRange(since = "3.13")
public class ConfigurationResolutionFinished4_0 implements ScanMarker {

    public final long id;
    @Nullable2(description = "when configuration resolution failed")
    public final ConfigurationResolutionResult_3_0 result;
    /**
     * A boxed Long rather than a long, so absence can be expressed as null.
     */
    @Nullable2(description = "when configuration resolution did not encounter an unhandled failure")
    public final Long failureId;


    @JsonCreator
    public ConfigurationResolutionFinished4_0(
            @ScanParameterMarker long id,
            @Nullable2 ConfigurationResolutionResult_3_0 result,
            @Nullable2 @ScanParameterMarker Long failureId
    ) {
        this.id = id;
        this.result = result;
        this.failureId = failureId;
    }

    @Override
    public String toString() {
        return "ConfigurationResolutionFinished_4_0{" + "id=" + id + ", result=" + result + ", failureId="
                + failureId + '}';
    }

    /**
     * failureId is a boxed Long, so Objects.equals compares it by value. Using == on two Long
     * objects would compare references and could report equal values as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ConfigurationResolutionFinished4_0 that = (ConfigurationResolutionFinished4_0) o;
        return id == that.id && Objects.equals(result, that.result) && Objects.equals(failureId, that.failureId);
    }

    /**
     * Objects.hash boxes id and hashes a null result or failureId as 0, which matches equals
     * accepting null on either side.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, result, failureId);
    }

}
