/*
 * Immutable record of one test file transfer with a FilePath, a duration and a size, compared and
 * hashed by all three. The constructor does no null check on path, so equals and hashCode go
 * through Objects, which accepts a null path.
 */
package com.torronix.scan.a.d.testdiscovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.Objects;

@SchemaVersion("3.3.1")
@VersionRange(since = "1.18")
public class TestFileTransfer {
    public final FilePath path;
    public final long duration;
    public final long size;

    @JsonCreator
    public TestFileTransfer(FilePath path, long duration, long size) {
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestFileTransfer that = (TestFileTransfer) o;
        return duration == that.duration &&
            size == that.size &&
            Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // A null path contributes 0, so path null, duration 0 and size 0 hash to
        // ((31*1+0)*31+0)*31+0 = 29791.
        return Objects.hash(path, duration, size);
    }

    @Override
    public String toString() {
        return "MvnTestFileTransfer_1_0{" +
            "path=" + path +
            ", duration=" + duration +
            ", size=" + size +
            '}';
    }
}
