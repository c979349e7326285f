/*
 * Records a path, a duration and a size that Jackson builds through the annotated constructor.
 * Equality and hashing cover all three fields.
 */
package com.torronix.scan.telemetry.testdistribution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.fileroot.FileInfo;

import java.util.Objects;

/**
 * A test file transfer.
 */

@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public class ListItemData {

    /**
     * Path of the file that was transferred.
     */
    public final FileInfo path;

    /**
     * Duration of time spent transferring the file.
     */
    public final long duration;

    /**
     * Size of the file.
     */
    public final long size;

    @JsonCreator
    public ListItemData(FileInfo path, long duration, long size) {
        // The path is stored with no null check. Because equals and hashCode use Objects helpers,
        // a null path compares equal only to another null path and hashes as 0.
        this.path = path;
        // Duration and size are stored as given, with no range check, so zero or negative values
        // pass through.
        this.duration = duration;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListItemData that = (ListItemData) o;
        // The primitive longs are compared first, so a mismatch there ends the check before
        // path.equals runs.
        return duration == that.duration &&
                size == that.size &&
                Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, duration, size);
    }

    @Override
    public String toString() {
        return "TestFileTransfer_1_0{" +
                "path=" + path +
                ", duration=" + duration +
                ", size=" + size +
                '}';
    }
}
