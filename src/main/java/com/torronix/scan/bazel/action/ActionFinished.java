/*
 * Records that the action with the given id finished, as an immutable value that Jackson builds
 * through the annotated constructor. Equality, hashing and printing depend on the id alone.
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
public class ActionFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public ActionFinished(@ScanParameterMarker long id) {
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
        ActionFinished that = (ActionFinished) o;
        // Two instances with the same id are equal whatever their identity.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long, so the result is 31 plus Long.hashCode(id). This stays
        // consistent with equals because only the id takes part.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "BzlActionFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
