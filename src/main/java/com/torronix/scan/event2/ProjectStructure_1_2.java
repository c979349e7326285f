/*
 * Structure event typed to BuildProjectSnapshot lists that adds nothing beyond its own toString
 * label.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.project.BuildProjectSnapshot;

import java.util.List;

@ToolVersions(since = "4.3")
@PluginVersions(since = "1.10")
public class ProjectStructure_1_2 extends ProjectStructure_1_1 {

    @JsonCreator
    public ProjectStructure_1_2(String rootProjectName,
                                List<? extends BuildProjectSnapshot> projects) {
        // Passing this list up is legal only because BuildProjectSnapshot is a subtype of
        // ProjectDirSnapshot, so a List<? extends BuildProjectSnapshot> fits the _1_1 parameter.
        super(rootProjectName, projects);
    }

    @Override
    public String toString() {
        return "ProjectStructure_1_2{" +
                "rootProjectName='" + rootProjectName + '\'' +
                ", projects=" + projects +
                '}';
    }

}
