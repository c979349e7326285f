/*
 * Settings-evaluation start event that adds an optional ApplicationParent to the id and build path
 * of its parent class.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

/**
 * Same as {@link EvaluateSettingsStarted} but with an optional parent.
 */
@VersionInfo(since = "2.0", aliases = "2.9")
@SchemaVersion(added = "3.19")
public class EvaluateSettingsStartedWithParent extends EvaluateSettingsStarted {

    @Nullable2
    public final ApplicationParent parent;

    @JsonCreator
    public EvaluateSettingsStartedWithParent(@ScanParameterMarker long id, String buildPath, @Nullable2 ApplicationParent parent) {
        // The parent constructor checks the build path, while the ApplicationParent is stored as
        // given and may be null.
        super(id, buildPath);
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Inherited fields are compared first, then the ApplicationParent null-safely; the class
        // check keeps instances unequal to plain EvaluateSettingsStarted events.
        if (!super.equals(o)) {
            return false;
        }
        EvaluateSettingsStartedWithParent other = (EvaluateSettingsStartedWithParent) o;
        return Objects.equals(parent, other.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        // Prints parent first, then the inherited fields, under the _1_1 label.
        return "EvaluateSettingsStarted_1_1{" +
            "parent=" + parent +
            ", id=" + id +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }
}
