/*
 * Holds start and end line numbers as ints; DockerBuildWarning lists these to mark where a warning
 * applies.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

/**
 * A range of lines in a source file.
 */
public class DockerSourceRange {

    public final int startLine;
    public final int endLine;

    @JsonCreator
    public DockerSourceRange(int startLine, int endLine) {
        // No ordering or range check is made, so an endLine below startLine or negative values are
        // stored as given.
        this.startLine = startLine;
        this.endLine = endLine;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerSourceRange that = (DockerSourceRange) o;
        return startLine == that.startLine &&
            endLine == that.endLine;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startLine, endLine);
    }

    @Override
    public String toString() {
        return "DockerSourceRange{" +
            "startLine=" + startLine +
            ", endLine=" + endLine +
            '}';
    }
}
