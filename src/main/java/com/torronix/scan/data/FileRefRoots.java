package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.model.pathroot.PathRoot;

import java.util.Map;
import java.util.Objects;

/**
 * Describes the root values that file paths can be relative to.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class FileRefRoots implements ScanMarker {

    /**
     * Mapping of {@link PathRoot} to the concrete value from the build environment that it relates to.
     */
    public final Map<PathRoot, String> rootPaths;

    /**
     * Root kinds are mapped to concrete paths from the build environment; each root kind can
     * appear only once because it is a map key.
     */
    @JsonCreator
    public FileRefRoots(Map<PathRoot, String> rootPaths) {
        // Null keys and values are rejected before the ABSOLUTE check.
        this.rootPaths = Preconditions2.checkNotNullElements(rootPaths);
        // ABSOLUTE is not allowed as a root
        Preconditions2.checkArgument(!rootPaths.containsKey(PathRoot.ABSOLUTE), rootPaths::keySet);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileRefRoots other = (FileRefRoots) o;

        return Objects.equals(rootPaths, other.rootPaths);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootPaths);
    }

    @Override
    public String toString() {
        return "MvnFileRefRoots_1_0{" +
            "rootPaths=" + MapFormatter.format(rootPaths) +
            '}';
    }
}
