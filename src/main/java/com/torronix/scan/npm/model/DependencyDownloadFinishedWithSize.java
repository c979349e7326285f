/*
 * Extends the download record with an optional size, reusing the parent's url, status and duration
 * checks and folding those fields into equality and hashing.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "3.0.0")
public class DependencyDownloadFinishedWithSize extends DependencyDownloadFinished {

    /**
     * Null and zero are distinct: a null size does not equal a size of 0L under Objects.equals.
     */
    @Nullable2(description = "when the download failed, or the size is unknown")
    public final Long size;

    @JsonCreator
    public DependencyDownloadFinishedWithSize(String url, int httpStatus, long durationMillis, @Nullable2 Long size) {
        super(url, httpStatus, durationMillis);
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The class check above has already run, so super.equals only compares the inherited url,
        // status and duration before size is checked.
        if (!super.equals(o)) {
            return false;
        }
        DependencyDownloadFinishedWithSize other = (DependencyDownloadFinishedWithSize) o;
        return Objects.equals(size, other.size);
    }

    @Override
    public int hashCode() {
        // The parent's hash becomes one input of Objects.hash, so equal objects, which share all
        // four fields, get equal hashes.
        return Objects.hash(super.hashCode(), size);
    }

    @Override
    public String toString() {
        return "NpmDependencyDownloadFinished_1_1{" +
                "size=" + size +
                ", url='" + url + '\'' +
                ", httpStatus=" + httpStatus +
                ", durationMillis=" + durationMillis +
                '}';
    }

}
