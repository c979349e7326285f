/*
 * Reference to the owner of a download, pairing an OwnerType (project or plugin) with a numeric
 * id. Equality and hashing combine both parts, so the id alone does not identify the owner:
 * project 5 and plugin 5 are different references.
 */
package com.torronix.scan.dependency.resolution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.9")
public class DownloadOwnerRef {

    public final OwnerType type;

    public final long id;

    @JsonCreator
    public DownloadOwnerRef(OwnerType type,
                            @ScanParameterMarker long id) {
        this.type = Preconditions2.notNull(type);
        this.id = id;
    }


    @Override
    public String toString() {

        return "MvnDependencyResolutionDownloadOwnerRef_1_0{" +
            "type=" + type +
            ", id=" + id +
            '}';

    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadOwnerRef that = (DownloadOwnerRef) o;
        // type is an enum, so comparing by identity with == is exact.
        return id == that.id &&
            type == that.type;

    }

    @Override
    public int hashCode() {

        return Objects.hash(type, id);

    }

}
