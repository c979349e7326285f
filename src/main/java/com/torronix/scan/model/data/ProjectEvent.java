/*
 * Project event of a long id, an owner reference and a path held in final fields, built by Jackson
 * through the annotated constructor; owner and path are unchecked and may be null.
 */
package com.torronix.scan.model.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.dependency.resolution.DownloadOwnerRef;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A project: its id, its owner, if any, and its path.
 */
public class ProjectEvent implements ScanMarker {

    public final long projectId;

    public final DownloadOwnerRef owner;

    public final String path;

    @JsonCreator
    public ProjectEvent(long projectId, DownloadOwnerRef owner, String path) {
        this.projectId = projectId;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProjectEvent other = (ProjectEvent) o;
        // Null-safe comparison lets a missing owner match only another missing owner.
        return projectId == other.projectId && Objects.equals(owner, other.owner) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0, so (1, null, null) hashes to 31*(31*(31+1)+0)+0=30752.
        return Objects.hash(projectId, owner, path);
    }

    @Override
    public String toString() {
        // path is quoted in the output while owner relies on its own toString.
        return "ProjectEvent{projectId=" + projectId + ", owner=" + owner + ", path='" + path + '\'' + '}';
    }
}
