/*
 * Wraps a list of projects, passed through checkNotNullList on construction, and compares, hashes
 * and prints the record through that list. TopLevelProjectStructure extends it with a name.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.outcome2.Project;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNullList;

@SchemaVersion(since = "1.0", until = "1.6")
@PluginVersion(version = "3.3.1")
public class ProjectStructure implements ScanMarker {

    public final List<? extends Project> projects;

    @JsonCreator
    public ProjectStructure(List<? extends Project> projects) {
        this.projects = checkNotNullList(projects);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProjectStructure that = (ProjectStructure) o;

        // List equality goes element by element in order, so the same projects in another order
        // compare unequal. The getClass check above also keeps this class from ever equalling a
        // TopLevelProjectStructure.
        return Objects.equals(projects, that.projects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projects);
    }

    @Override
    public String toString() {
        return "MvnProjectStructure_1_0{" +
            "projects=" + projects +
            '}';
    }

}
