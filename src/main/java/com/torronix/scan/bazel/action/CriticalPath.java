/*
 * Carries an ordered list of action ids as an immutable value built by Jackson. Equality and
 * hashing go through the list, so two paths are equal only when they hold the same ids in the same
 * order.
 */
package com.torronix.scan.bazel.action;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0", label = "1.2")
public class CriticalPath implements ScanMarker {

    public final List<Long> actions;

    @JsonCreator
    public CriticalPath(@ScanParameterMarker List<Long> actions) {
        // A null list is rejected here. Null elements are not checked, unlike in PatternExpanded.
        this.actions = checkNotNull(actions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CriticalPath that = (CriticalPath) o;
        return actions.equals(that.actions);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the list in a one-element array, giving 31 plus the list's hash,
        // which is order sensitive.
        return Objects.hash(actions);
    }

    @Override
    public String toString() {
        return "BzlCriticalPath_1_0{" +
            "actions=" + actions +
            '}';
    }
}
