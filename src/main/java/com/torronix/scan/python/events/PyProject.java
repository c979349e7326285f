/*
 * Carries the name of the built project as a scan marker that Jackson builds through its
 * single-argument creator; two instances are equal exactly when their names are equal, and hashing
 * uses the same field.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The name of the project that was built.
 */
public class PyProject implements ScanMarker {

    public final String projectName;

    @JsonCreator
    public PyProject(String projectName) {
        // checkNotNull vets the name before it is stored; nothing else about it is checked, so an
        // empty name is kept.
        this.projectName = checkNotNull(projectName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyProject that = (PyProject) o;
        return Objects.equals(projectName, that.projectName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectName);
    }

    @Override
    public String toString() {
        return "PyProject_1_0{" +
            "projectName='" + projectName + '\'' +
            '}';
    }
}
