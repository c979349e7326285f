/*
 * Immutable reference to a file, given as a path relative to one of the PathRoot anchors; both
 * parts are required, and together they define equality and hashing.
 */
package com.torronix.scan.npm.fileref;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion2(since = "0.10.0")
public class FileRef {

    public final PathRoot root;

    public final String path;

    @JsonCreator
    public FileRef(PathRoot root, String path) {
        // Both root and path are rejected when null, so equals and hashCode can rely on them being
        // set.
        this.root = checkNotNull(root);
        this.path = checkNotNull(path);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileRef other = (FileRef) o;
        // Enum constants are singletons, so root can be compared by identity.
        return root == other.root && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(root, path);
    }

    @Override
    public String toString() {
        return "NpmFileRef_1_0{" +
                "root=" + root +
                ", path='" + path + '\'' +
                '}';
    }
}
