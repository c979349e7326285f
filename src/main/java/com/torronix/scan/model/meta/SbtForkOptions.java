/*
 * Options of a forked JVM: a long ID plus two CacheDirectory values, one for the Java home and one
 * for the working directory, all held in final fields. Jackson builds it through the annotated
 * constructor, which passes both directories through Preconditions2.checkNotNull. Equality and
 * hashing cover all three fields, so two forks with the same directories but different IDs stay
 * distinct.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.sbt.fileref.CacheDirectory;

import java.util.Objects;

/**
 * Options of a forked JVM.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "1.0")
public class SbtForkOptions implements ScanMarker {

    /**
     * A unique ID of the fork that can be used for referential integrity.
     */
    public final long id;

    /**
     * How two Java homes compare depends on CacheDirectory's own equals and hashCode.
     */
    public final CacheDirectory javaHome;

    public final CacheDirectory workingDirectory;

    @JsonCreator
    public SbtForkOptions(@ScanParameterMarker long id,
                          CacheDirectory javaHome,
                          CacheDirectory workingDirectory) {
        this.id = id;
        this.javaHome = Preconditions2.checkNotNull(javaHome);
        this.workingDirectory = Preconditions2.checkNotNull(workingDirectory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtForkOptions that = (SbtForkOptions) o;
        // The primitive ID is checked first, so differing IDs return false without calling the
        // directories' equals.
        return id == that.id &&
            Objects.equals(javaHome, that.javaHome) &&
            Objects.equals(workingDirectory, that.workingDirectory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, javaHome, workingDirectory);
    }

    @Override
    public String toString() {
        return "SbtForkOptions_1_0{" +
            "id=" + id +
            ", javaHome=" + javaHome +
            ", workingDirectory=" + workingDirectory +
            '}';
    }
}
