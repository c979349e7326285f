/*
 * Event value that pairs a root project name with a list of project snapshots, and it is the base
 * of the _1_1 and _1_2 structure events, which only narrow the list's element type. Both fields
 * pass through Preconditions2.checkNotNull in the constructor, and equality, hashing and toString
 * use exactly these two fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.project.ProjectSnapshot;

import java.util.List;
import java.util.Objects;

@ToolVersions(since = "2.0")
@PluginVersions(since = "1.0", until = "1.8")
public class ProjectStructure_1_0 implements ScanMarker {

    /**
     * The name of the root project.
     */
    public final String rootProjectName;

    /**
     * The project structure of the build.
     */
    public final List<? extends ProjectSnapshot> projects;

    @JsonCreator
    public ProjectStructure_1_0(String rootProjectName,
                                List<? extends ProjectSnapshot> projects) {
        this.rootProjectName = Preconditions2.checkNotNull(rootProjectName);
        this.projects = Preconditions2.checkNotNull(projects);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of this getClass test, subclasses that inherit this method only equal instances
        // of their own exact class.
        if (o == null || getClass() != o.getClass()) return false;
        ProjectStructure_1_0 that = (ProjectStructure_1_0) o;
        // List equality is positional, so the same snapshots in a different order make two
        // structures unequal.
        return Objects.equals(rootProjectName, that.rootProjectName) &&
               Objects.equals(projects, that.projects);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootProjectName, projects);
    }

    @Override
    public String toString() {
        return "ProjectStructure_1_0{" +
                "rootProjectName='" + rootProjectName + '\'' +
                ", projects=" + projects +
                '}';
    }

}
