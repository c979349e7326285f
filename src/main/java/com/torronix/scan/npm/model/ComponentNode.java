/*
 * Immutable node of the component graph: an identity number, a flag marking it as a root, and the
 * list of dependency numbers it points to. Equality compares all three, and the list is compared
 * element by element in order.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion2(since = "2.0.0")
public class ComponentNode {

    public final int identity;

    public final boolean root;

    /**
     * Dependencies are held as Integers rather than objects; the list must not be null but may be
     * empty for a node with no dependencies.
     */
    public final List<Integer> dependencies;

    @JsonCreator
    public ComponentNode(int identity, boolean root, List<Integer> dependencies) {
        this.identity = identity;
        this.root = root;
        this.dependencies = checkNotNull(dependencies);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComponentNode other = (ComponentNode) o;
        return identity == other.identity && root == other.root && Objects.equals(dependencies, other.dependencies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identity, root, dependencies);
    }

    @Override
    public String toString() {
        return "NpmComponent_1_0{" +
                "identity=" + identity +
                ", root=" + root +
                ", dependencies=" + dependencies +
                '}';
    }
}
