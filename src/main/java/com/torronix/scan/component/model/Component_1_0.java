/*
 * Immutable dependency-graph node for the 1.0 to 1.2 range that holds an embedded identity object,
 * an optional SelectionReason enum and a list of integer dependencies. All three fields take part
 * in equality and hashing.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0", until = "1.2")
public final class Component_1_0 {

    /**
     * Any registered ComponentIdentity subtype; Jackson resolves the concrete class through the
     * type label.
     */
    public final ComponentIdentity identity;
    /**
     * if reason is EXPECTED
     */
    public final @Nullable2(reason = "if reason is EXPECTED") SelectionReason selectionReason;
    public final List<Integer> dependencies;

    @JsonCreator
    public Component_1_0(ComponentIdentity identity, @Nullable2 SelectionReason selectionReason, List<Integer> dependencies) {
        // identity and dependencies are both passed through Preconditions2.checkNotNull, while
        // selectionReason may stay null.
        this.identity = Preconditions2.checkNotNull(identity);
        this.selectionReason = selectionReason;
        this.dependencies = Preconditions2.checkNotNull(dependencies);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Component_1_0 that = (Component_1_0) o;
        // selectionReason is compared with == because enum constants are single instances, and
        // this also works when either side is null. List equality is element by element in order,
        // so the same dependencies in a different order make the objects unequal.
        return Objects.equals(identity, that.identity) && selectionReason == that.selectionReason && Objects.equals(dependencies, that.dependencies);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null selectionReason and counts it as 0.
        return Objects.hash(identity, selectionReason, dependencies);
    }

    @Override
    public String toString() {
        return "Component_1_0{" + "identity=" + identity + ", selectionReason=" + selectionReason + ", dependencies=" + dependencies + '}';
    }
}
