/*
 * Extends the build-started event with an optional includedBy string, annotated as null when the
 * build is the root build. Equality first delegates to the parent's id and buildPath comparison
 * and then compares includedBy, and the hash folds the parent hash in as its first element.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "4.10")
@PluginVersionRange(since = "1.16")
public class LoadBuildStartedV1_1 extends LoadBuildStartedV1_0 {

    @Nullable2("when the build is the root build")
    public final @GradleVersionRange(since = "4.10") String includedBy;

    @JsonCreator
    public LoadBuildStartedV1_1(
        @ScanParameterMarker long id,
        String buildPath,
        @Nullable2
        String includedBy
    ) {
        super(id, buildPath);
        // Stored without a null check, unlike buildPath, because the field is declared nullable.
        this.includedBy = includedBy;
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
        LoadBuildStartedV1_1 that = (LoadBuildStartedV1_1) o;
        // Objects.equals treats two null includedBy values as equal, so two root-build events with
        // matching id and path are equal.
        return Objects.equals(includedBy, that.includedBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), includedBy);
    }

    @Override
    public String toString() {
        return "LoadBuildStarted_1_1{" +
            "includedBy='" + includedBy + '\'' +
            ", id=" + eventId +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }

}
