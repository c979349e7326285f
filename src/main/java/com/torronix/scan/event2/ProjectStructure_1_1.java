/*
 * Same structure event as _1_0 with the project list typed to ProjectDirSnapshot; it adds no
 * fields and inherits equals and hashCode, changing only the class name in toString.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.project.ProjectDirSnapshot;

import java.util.List;

@ToolVersions(since = "2.0", until = "4.2")
@PluginVersions(since = "1.9", until = "1.11")
public class ProjectStructure_1_1 extends ProjectStructure_1_0 {

    /**
     * The inherited equals compares runtime classes, so this never equals a _1_0 holding the same
     * name and list.
     */
    @JsonCreator
    public ProjectStructure_1_1(String rootProjectName,
                                List<? extends ProjectDirSnapshot> projects) {
        super(rootProjectName, projects);
    }

    @Override
    public String toString() {
        return "ProjectStructure_1_1{" +
                "rootProjectName='" + rootProjectName + '\'' +
                ", projects=" + projects +
                '}';
    }

}
