/*
 * Marks, by action id, that an output download finished. It is an immutable value built by Jackson
 * through the annotated constructor. Equality and hashing use the id alone, so two finish markers
 * for one id are interchangeable.
 */
package com.torronix.scan.bazel.action;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0", label = "1.2")
public class OutputDownloadFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public OutputDownloadFinished(@ScanParameterMarker long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OutputDownloadFinished that = (OutputDownloadFinished) o;
        // Equality ignores every property except the id, which is the only one there is.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Boxes the id through Objects.hash, giving 31 plus Long.hashCode(id). This is consistent
        // with equals on the id.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "BzlOutputDownloadFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
