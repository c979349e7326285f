/*
 * An int exit code and a Nullable2 exception message held in final fields, tagged with ScanMarker,
 * with a Jackson creator constructor. The exit code may be any int, and the message is stored as
 * given.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The end of the build, with its exit code and the message of the exception that ended it, if any.
 */
public class PyBuildFinished implements ScanMarker {

    public final int exitCode;
    @Nullable2
    public final String exceptionMessage;

    @JsonCreator
    public PyBuildFinished(int exitCode, @Nullable2 String exceptionMessage) {
        this.exitCode = exitCode;
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyBuildFinished that = (PyBuildFinished) o;
        // The int is checked first; the message goes through Objects.equals, so a missing message
        // matches only another missing one.
        return exitCode == that.exitCode &&
            Objects.equals(exceptionMessage, that.exceptionMessage);
    }

    @Override
    public int hashCode() {
        // With no message, exit code 0 hashes to 31 * (31 + 0) + 0 = 961.
        return Objects.hash(exitCode, exceptionMessage);
    }

    @Override
    public String toString() {
        return "PyBuildFinished_1_0{" +
            "exitCode=" + exitCode +
            ", exceptionMessage='" + exceptionMessage + '\'' +
            '}';
    }
}
