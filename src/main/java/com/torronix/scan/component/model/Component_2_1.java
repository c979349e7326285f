/*
 * Extends the long-based component node with an optional repository id, used in the 1.16 to 2.3
 * range. Equality and hashing first delegate to Component_2_0 and then fold in the new field.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.16", until = "2.3")
public class Component_2_1 extends Component_2_0 {

    /**
     * when the component was not sourced from a repository, or for Gradle &lt; 4.10
     */
    public final @Nullable2(reason = "when the component was not sourced from a repository, or for Gradle < 4.10") Long repositoryId;

    @JsonCreator
    public Component_2_1(@ScanParameterMarker long identity, @Nullable2 Integer selectionReason, @ScanParameterMarker List<Long> dependencies, @Nullable2 @ScanParameterMarker Long repositoryId) {
        super(identity, selectionReason, dependencies);
        this.repositoryId = repositoryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a Component_2_1 from ever equaling a Component_2_0 or a
        // Component_2_2 with the same inherited fields.
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares identity, selectionReason and dependencies before repositoryId is
        // checked.
        if (!super.equals(o)) return false;
        Component_2_1 that = (Component_2_1) o;
        return Objects.equals(repositoryId, that.repositoryId);
    }

    @Override
    public int hashCode() {
        // The parent hash is mixed in as one value: for a parent hash of 5 and a null
        // repositoryId, Arrays-style hashing gives 31 * (31 + 5) + 0 = 1116.
        return Objects.hash(super.hashCode(), repositoryId);
    }

    @Override
    public String toString() {
        return "Component_2_1{" +
                "repositoryId=" + repositoryId +
                ", identity=" + identity +
                ", selectionReason=" + selectionReason +
                ", dependencies=" + dependencies +
                '}';
    }
}
