/*
 * Extends the _1_1 event with a numeric event id and an optional ApplicationParent, and adds both
 * to equality, hashing and the text form. The parent may be null and is stored as passed, while
 * buildPath and projectPath still go through the _1_1 constructor.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

@ToolVersions(since = "2.0")
@PluginVersions(since = "3.19")
public class ProjectEvaluationStarted_1_2 extends ProjectEvaluationStarted_1_1 {

    public final long eventId;

    @Nullable
    public final ApplicationParent parent;

    @JsonCreator
    public ProjectEvaluationStarted_1_2(String buildPath,
                              String projectPath,
                              @ScanParameterMarker long id,
                              @Nullable ApplicationParent parent) {
        super(buildPath, projectPath);
        this.eventId = id;
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProjectEvaluationStarted_1_2 that = (ProjectEvaluationStarted_1_2) o;
        // eventId is a primitive, so == compares values; Objects.equals makes two null parents
        // equal and a null parent unequal to any non-null one.
        return eventId == that.eventId && Objects.equals(parent, that.parent);
    }

    @Override
    public int hashCode() {
        // Passing the _1_1 hash in as the first element keeps buildPath and the inherited state in
        // the result.
        return Objects.hash(super.hashCode(), eventId, parent);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationStarted_1_2{" +
                "id=" + eventId +
                 ", parent=" + parent +
                ", buildPath='" + buildPath + '\'' +
                ", projectPath='" + projectPath + '\'' +
                '}';
    }
}
