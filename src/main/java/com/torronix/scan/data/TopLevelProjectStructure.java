/*
 * Adds a top-level project name, passed through checkNotNull, to ProjectStructure. It reuses the
 * parent's list handling and layers the name onto the parent's equals, hashCode and string form.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.model.outcome2.Project;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion(since = "1.7")
@PluginVersion(version = "3.3.1")
public class TopLevelProjectStructure extends ProjectStructure {

    public final String topLevelProjectName;

    @JsonCreator
    public TopLevelProjectStructure(String topLevelProjectName, List<? extends Project> projects) {
        // super(projects) must come first in a Java constructor, so the list goes through
        // checkNotNullList before the name is checked.
        super(projects);
        this.topLevelProjectName = checkNotNull(topLevelProjectName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent compares the project lists, so this method only adds the name comparison.
        if (!super.equals(o)) return false;

        TopLevelProjectStructure that = (TopLevelProjectStructure) o;

        return Objects.equals(topLevelProjectName, that.topLevelProjectName);
    }

    @Override
    public int hashCode() {
        // Combines the parent hash, itself 31 + projects.hashCode(), with the name: 31 * (31 +
        // parentHash) + name.hashCode().
        return Objects.hash(super.hashCode(), topLevelProjectName);
    }

    @Override
    public String toString() {
        return "MvnProjectStructure_1_1{" +
            "topLevelProjectName='" + topLevelProjectName + '\'' +
            ", projects=" + projects +
            '}';
    }

}
