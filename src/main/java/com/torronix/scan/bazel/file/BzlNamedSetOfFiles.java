/*
 * Immutable set-of-files event made of an id, the files it holds directly, and the ids of other
 * sets it includes. Inclusion is by id only, so this object holds no reference to the included
 * sets. Equality and hash cover all three parts.
 */
package com.torronix.scan.bazel.file;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A set of files with its id, its files and the ids of the sets it includes.
 */
public class BzlNamedSetOfFiles implements ScanMarker {

    public final long id;
    public final List<BzlFile> files;
    /**
     * Only ids are kept, and nothing in this class resolves them to other sets.
     */
    public final List<Long> fileSets;

    @JsonCreator
    public BzlNamedSetOfFiles(long id, List<BzlFile> files, List<Long> fileSets) {
        this.id = id;
        this.files = checkNotNull(files);
        this.fileSets = checkNotNull(fileSets);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlNamedSetOfFiles that = (BzlNamedSetOfFiles) o;
        // List equality depends on order, so the same files listed in a different order make two
        // sets unequal.
        return id == that.id &&
            Objects.equals(files, that.files) &&
            Objects.equals(fileSets, that.fileSets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, files, fileSets);
    }

    @Override
    public String toString() {
        return "BzlNamedSetOfFiles_1_0{" +
            "id=" + id +
            ", files=" + files +
            ", fileSets=" + fileSets +
            '}';
    }
}
