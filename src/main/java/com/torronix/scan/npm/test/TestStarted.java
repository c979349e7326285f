/*
 * Immutable record of a test, suite or block starting within a process. It gives the item's id,
 * its name as a list of strings, an optional parent id and its TestKind, and a null parent marks a
 * top-level container. All five fields take part in equals and hashCode.
 */
package com.torronix.scan.npm.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.List;
import java.util.Objects;

/**
 * Represents test details at the start
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0")
public class TestStarted implements ScanMarker {

    public final long processId;

    public final long id;

    /**
     * name is required: the constructor hands it to Preconditions2.copyOrNull and then checks the
     * result with checkNotNull.
     */
    public final List<String> name;

    @Nullable2(description = "for top-level test container")
    public final Long parent;

    public final TestKind type;

    @JsonCreator
    public TestStarted(@ScanParameterMarker long processId, @ScanParameterMarker long id, List<String> name, @Nullable2 Long parent, TestKind type) {
        this.processId = processId;
        this.id = id;
        // copyOrNull runs first, so the null check applies to the value actually stored rather
        // than only to the argument.
        this.name = Preconditions2.checkNotNull(Preconditions2.copyOrNull(name));
        this.parent = parent;
        this.type = Preconditions2.checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestStarted that = (TestStarted) o;
        // parent is a boxed Long and compared with Objects.equals, which compares values. Using ==
        // on two Long objects would compare references and could fail for equal ids outside the
        // small cached range, such as 1000.
        return processId == that.processId
            && id == that.id
            && Objects.equals(name, that.name)
            && Objects.equals(parent, that.parent)
            && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(processId, id, name, parent, type);
    }

    @Override
    public String toString() {
        return "NpmTestStarted_1_0{" +
            "processId=" + processId +
            ", id=" + id +
            ", name=" + name +
            ", parent=" + parent +
            ", type=" + type +
            '}';
    }
}
