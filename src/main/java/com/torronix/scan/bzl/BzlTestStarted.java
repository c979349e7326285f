/*
 * Immutable record of a test or suite starting within a test-target attempt, optionally under a
 * parent id. Jackson creates it through the annotated constructor; equals and hashCode use all
 * five fields, so matching records collapse together in hashed collections.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestStarted implements ScanMarker {
    public final long id;
    public final long testTargetAttemptId;
    /**
     * Nullable; compared with Objects.equals, and Objects.hash turns null into a 0 contribution.
     */
    @Nullable
    public final Long parentId;
    public final String name;
    public final boolean isSuite;

    @JsonCreator
    public BzlTestStarted(@ScanParameterMarker long id,
                          @ScanParameterMarker long testTargetAttemptId,
                          @ScanParameterMarker
                          @Nullable Long parentId,
                          String name,
                          boolean isSuite) {
        this.id = id;
        this.testTargetAttemptId = testTargetAttemptId;
        this.parentId = parentId;
        this.name = name;
        this.isSuite = isSuite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BzlTestStarted that = (BzlTestStarted) o;
        // The primitives are compared first as cheap checks; name is dereferenced, so equality
        // needs a non-null name on this side.
        return id == that.id && testTargetAttemptId == that.testTargetAttemptId && isSuite == that.isSuite && Objects.equals(parentId, that.parentId) && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each value into an array and combines them 31-wise in argument order,
        // so reordering the arguments changes the hash.
        return Objects.hash(id, testTargetAttemptId, parentId, name, isSuite);
    }

    @Override
    public String toString() {
        return "BzlTestStarted_1_0{" +
                "id=" + id +
                ", testTargetAttemptId=" + testTargetAttemptId +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", isSuite=" + isSuite +
                '}';
    }
}
