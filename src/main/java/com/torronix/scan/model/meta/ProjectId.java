/*
 * Immutable value naming a project by numeric id, containing build URI and name, built by Jackson
 * through the annotated constructor. Equality and hashing cover all three fields.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The unique identifier for a project.
 * @since 0.9
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(since = "0.9", until = "0.10")
public class ProjectId implements ScanMarker {

    /**
     * The id of the project.
     */
    public final long projectId;

    /**
     * The build uri containing the project.
     */
    public final String buildUri;

    /**
     * The name of the project.
     */
    public final String name;

    @JsonCreator
    public ProjectId(long id, String buildUri, String name) {
        // The constructor parameter is named id while the field is projectId; only buildUri and
        // name go through checkNotNull, since a long cannot be null.
        this.projectId = id;
        this.buildUri = checkNotNull(buildUri);
        this.name = checkNotNull(name);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain ProjectId,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ProjectId that = (ProjectId) o;
        return projectId == that.projectId && Objects.equals(buildUri, that.buildUri) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, buildUri, name);
    }

    @Override
    public String toString() {
        return "SbtProjectId_1_0{" +
            "id=" + projectId +
            ", buildUri='" + buildUri + '\'' +
            ", name='" + name + '\'' +
            '}';
    }

}
