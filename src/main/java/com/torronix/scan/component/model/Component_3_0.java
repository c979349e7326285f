/*
 * Component node for the 3.2 range onward that stands alone instead of extending the earlier
 * classes. It uses int values for identity, dependencies and selection reasons, and keeps
 * repositoryId as a nullable Long. equals and hashCode cover all four fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "3.2")
public class Component_3_0 {

    public final List<Integer> dependencies;
    /**
     * when the component was not sourced from a repository, or for Gradle &lt; 4.10
     */
    public final @Nullable2(reason = "when the component was not sourced from a repository, or for Gradle < 4.10")
    Long repositoryId;
    public final List<Integer> selectionReasons;
    /**
     * Filled from the constructor parameter named identity; the stored name and the parameter name
     * differ, so keep both in mind when renaming either one.
     */
    public final int identityIndex;

    @JsonCreator
    public Component_3_0(int identity, List<Integer> dependencies, @Nullable2 @ScanParameterMarker Long repositoryId, List<Integer> selectionReasons) {
        this.identityIndex = identity;
        // dependencies and selectionReasons go through Preconditions2.checkNotNull, while
        // repositoryId may be null.
        this.dependencies = Preconditions2.checkNotNull(dependencies);
        this.repositoryId = repositoryId;
        this.selectionReasons = Preconditions2.checkNotNull(selectionReasons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Component_3_0 that = (Component_3_0) o;
        // The cheap int comparison runs first, and the list comparisons run only when the index
        // matches.
        return identityIndex == that.identityIndex &&
                Objects.equals(dependencies, that.dependencies) &&
                Objects.equals(repositoryId, that.repositoryId) &&
                Objects.equals(selectionReasons, that.selectionReasons);
    }

    @Override
    public int hashCode() {
        // The field order differs from the order in equals, but both use the same four fields, so
        // equal objects still get equal hashes.
        return Objects.hash(dependencies, repositoryId, selectionReasons, identityIndex);
    }

    @Override
    public String toString() {
        return "Component_3_0{" +
                "dependencies=" + dependencies +
                ", repositoryId=" + repositoryId +
                ", selectionReasons=" + selectionReasons +
                ", identityIndex=" + identityIndex +
                '}';
    }
}
