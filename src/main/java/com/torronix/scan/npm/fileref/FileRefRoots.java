/*
 * Maps PathRoot anchors to the path string each stands for. The constructor refuses a map that
 * contains ABSOLUTE, and equality and hashing follow the map's contents.
 */
package com.torronix.scan.npm.fileref;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;
import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0")
public class FileRefRoots implements ScanMarker {

    /**
     * {@link PathRoot#ABSOLUTE} is not allowed.
     */
    public final Map<PathRoot, String> rootPaths;

    @JsonCreator
    public FileRefRoots(Map<PathRoot, String> rootPaths) {
        this.rootPaths = checkNotNull(checkNotNull(rootPaths));
        // Rejects a map that has ABSOLUTE as a key; the key set is passed as a method reference
        // rather than computed up front.
        checkArgument(!rootPaths.containsKey(PathRoot.ABSOLUTE), rootPaths::keySet);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileRefRoots other = (FileRefRoots) o;
        // Map equality compares entries, so two instances with the same root-to-path pairs are
        // equal whatever the map implementation or insertion order.
        return Objects.equals(rootPaths, other.rootPaths);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(rootPaths);
    }

    @Override
    public String toString() {
        return "NpmFileRefRoots_1_0{" +
                "rootPaths=" + rootPaths +
                '}';
    }
}
