/*
 * Component node for the 2.4 to 3.1 range that replaces the single selection reason with a list of
 * long reason references. It reuses the Component_2_1 fields but always passes null for the
 * inherited selectionReason.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "2.4", until = "3.1")
public class Component_2_2 extends Component_2_1 {

    /**
     * Holds the selection reasons as long values; it is the only selection-reason data this class
     * fills in.
     */
    public final List<Long> selectionReasons;

    @JsonCreator
    public Component_2_2(@ScanParameterMarker long identity, @ScanParameterMarker List<Long> dependencies, @Nullable2 @ScanParameterMarker Long repositoryId, @ScanParameterMarker List<Long> selectionReasons) {
        // null is passed for the inherited selectionReason, so that field is always null on this
        // class and never makes two instances unequal.
        super(identity, null, dependencies, repositoryId);
        this.selectionReasons = Preconditions2.checkNotNull(selectionReasons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals covers identity, dependencies and repositoryId, plus the always-null
        // selectionReason, before the reason lists are compared in order.
        if (!super.equals(o)) return false;
        Component_2_2 that = (Component_2_2) o;
        return Objects.equals(selectionReasons, that.selectionReasons);
    }

    @Override
    public int hashCode() {
        // Same scheme as Component_2_1: the parent hash becomes the first element, and the reason
        // list's hash is the second.
        return Objects.hash(super.hashCode(), selectionReasons);
    }

    @Override
    public String toString() {
        return "Component_2_2{" +
                "selectionReasons=" + selectionReasons +
                ", repositoryId=" + repositoryId +
                ", identity=" + identity +
                ", selectionReason=" + selectionReason +
                ", dependencies=" + dependencies +
                '}';
    }
}
