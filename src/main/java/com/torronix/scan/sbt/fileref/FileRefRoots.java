/*
 * A scan event holding root path strings keyed by RootPathType. The constructor stores the map
 * through Preconditions2.copyOf and checkNotNull, then checks that neither ABSOLUTE nor SOURCE
 * appears as a key. Equality is plain map equality, and toString delegates to MapFormatter.
 */
package com.torronix.scan.sbt.fileref;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Map;
import java.util.Objects;

@JavaVersionSince("1.6.0")
@ApiVersion(since = "1.0")
public class FileRefRoots implements ScanMarker {
    public final Map<RootPathType, String> rootPaths;

    @JsonCreator
    public FileRefRoots(Map<RootPathType, String> rootPaths) {
        this.rootPaths = Preconditions2.checkNotNull(Preconditions2.copyOf(rootPaths));
        // absolute and source references are not relative to a root
        Preconditions2.checkArgument(!rootPaths.containsKey(RootPathType.ABSOLUTE) && !rootPaths.containsKey(RootPathType.SOURCE), rootPaths::keySet);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileRefRoots that = (FileRefRoots) o;
        return Objects.equals(rootPaths, that.rootPaths);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootPaths);
    }

    @Override
    public String toString() {
        return "SbtFileRefRoots_1_0{" +
            "rootPaths=" + MapFormatter.format(rootPaths) +
            '}';
    }
}
