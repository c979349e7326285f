/*
 * Extends the build-start event with an optional ApplicationParent. The constructor hands id and
 * path to the parent class and stores the parent object here, and equals and hashCode chain to the
 * parent class before checking the new field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

@SinceVersion("4.3")
@VersionRange(since = "3.19")
public class BuildSrcBuildStartedWithParent extends BuildSrcBuildStarted {

    @Nullable
    public final ApplicationParent parent;

    @JsonCreator
    public BuildSrcBuildStartedWithParent(@ScanParameterMarker long id, @Nullable String buildPath, @Nullable ApplicationParent parent) {
        // The constructor parameter is named id, but it fills the inherited buildId field.
        super(id, buildPath);
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // After the exact-class check, the parent comparison covers id and path, so only the
        // parent object is compared below.
        if (!super.equals(o)) { return false; }

        BuildSrcBuildStartedWithParent that = (BuildSrcBuildStartedWithParent) o;

        return Objects.equals(parent, that.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        // The string form puts parent first and reuses the "id" key for buildId.
        return "BuildSrcBuildStarted_1_1{" +
            "parent=" + parent +
            ", id=" + buildId +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }

}
