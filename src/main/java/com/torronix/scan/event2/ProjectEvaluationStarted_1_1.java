/*
 * Event value that adds a build path to the project path kept by its superclass, and Jackson
 * builds it through the annotated constructor. Equality needs the same runtime class, the
 * superclass's own equality and an equal buildPath, and hashCode mixes the superclass hash with
 * buildPath so that equal objects hash alike.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

@ToolVersions(since = "2.0")
@PluginVersions(since = "1.11", until = "3.18")
public class ProjectEvaluationStarted_1_1 extends ProjectEvaluationStarted {

    public final String buildPath;

    @JsonCreator
    public ProjectEvaluationStarted_1_1(String buildPath,
                                            String projectPath) {
        super(projectPath);
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this tests getClass rather than instanceof, a ProjectEvaluationStarted_1_2 never
        // equals a _1_1 that holds the same paths.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProjectEvaluationStarted_1_1 that = (ProjectEvaluationStarted_1_1) o;
        return Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), buildPath);
    }

    @Override
    public String toString() {
        return "ProjectEvaluationStarted_1_1{" +
                "buildPath='" + buildPath + '\'' +
                ", projectPath='" + projectPath + '\'' +
                '}';
    }

}
